/*
 * Declares the two start-up calls, a launch-page advert query and a config query. Both are
 * body-less POSTs that return Observables.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.AccessTimeBean;
import com.fennovel.portalapp.mvp.model.entity.ConfigInfoBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface StartUpService {

    /**
     * 获取启动页面广告信息
     *
     */
    @POST("/app/api/v2/access_time")
    Observable<AccessTimeBean> getAccessTime();

    /**
     * 获取配置信息
     *
     */
    @POST("/app/api/v2/config")
    Observable<ConfigInfoBean> getConfigInfo();

}
