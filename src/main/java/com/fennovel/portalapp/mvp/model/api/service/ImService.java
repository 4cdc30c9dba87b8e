/*
 * Retrofit interface for chat sessions. Two GET calls fetch one session's member info and activate
 * a session by master account, and one POST returns the session list for an account.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * includeEndService is a primitive int, so it is always sent. Only the String parameters can be
 * dropped by passing null.
 */
public interface ImService {
    /** 会话单独userInfo*/
    @GET("/app/api/v2/im/member/session_info")
    Observable<ImPeopleInfoBean> getSessionPeopleInfo(@Query("account") String account, @Query("memberAccount") String memberAccount);

    /** 激活会话*/
    @GET("/app/api/v2/im/member/active_session")
    Observable<BaseResponse> activeSession(@Query("masterAccount") String masterAccount);

    /** 会话列表数据（会话页面）*/
    @POST("/app/api/v2/im/member/session")
    Observable<SessionBean> getImMemberSession(@Query("account") String account, @Query(value = "includeEndService") int includeEndService);

}
