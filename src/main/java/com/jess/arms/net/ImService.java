/*
 * Retrofit interface for the instant-messaging session endpoints: fetching a session member's
 * info, and deleting, pinning or unpinning a session. Each call is a GET whose arguments become
 * query parameters. Each returns an RxJava Observable that emits the body parsed from JSON. The
 * three session actions share the masterAccount, type and relation parameters.
 */
package com.jess.arms.net;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImService {
    //获取会话人信息
    @GET("/app/api/v2/im/member/session_info")
    Observable<ImPeopleInfoBean> getSessionPeopleInfo(@Query("account") String account, @Query("memberAccount") String memberAccount);
    //删除会话
    @GET("/app/api/v2/im/member/delete_session")
    Observable<ImBaseResponse> deleteSession(@Query("masterAccount") String account, @Query("type") int type, @Query("relation") String memberAccount);
    //置顶会话
    @GET("/app/api/v2/im/member/top_session")
    Observable<ImBaseResponse> topSession(@Query("masterAccount") String account, @Query("type") int type, @Query("relation") String memberAccount);
    //取消置顶会话
    @GET("/app/api/v2/im/member/cancel_top_session")
    Observable<ImBaseResponse> cancelTopSession(@Query("masterAccount") String account, @Query("type") int type, @Query("relation") String memberAccount);

}
