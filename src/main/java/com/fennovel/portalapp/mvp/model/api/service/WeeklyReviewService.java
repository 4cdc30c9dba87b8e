/*
 * Declares a single POST whose map entries each become a query parameter, and which returns
 * MonthChangeServiceBean.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface WeeklyReviewService {

    @POST("/app/api/v2/month/change_service")
    Observable<MonthChangeServiceBean> postMonthChangeService(@QueryMap Map<String,String> map);



}
