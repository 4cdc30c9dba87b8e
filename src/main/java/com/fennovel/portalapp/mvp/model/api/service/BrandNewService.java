/*
 * Retrofit interface for the new-member section. One parameterless POST fetches the head list, and
 * one POST sends cataId as a query parameter for the category list. Both return RxJava
 * Observables.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BrandNewService {

    /** 首页列表*/
    @POST("/app/api/v2/newMember/newMember_head")
    Observable<NewMemberHeadBean> postNewMemberHead();

    /** 分类列表*/
    @POST("/app/api/v2/newMember/newMember_classification")
    Observable<NewMemberClassificationBean> postNewMemberClassification(@Query("cataId") int cataId);

}
