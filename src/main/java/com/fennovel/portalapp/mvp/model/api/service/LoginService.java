/*
 * Retrofit interface for login and account calls, plus feedback and an index sync. The login,
 * dynamic-code and send-code requests post form-encoded fields, the password reset posts a
 * caller-built JSON body with a signature header, lookups use GET query parameters, and feedback
 * goes out as a multipart form with several files. Each call returns an RxJava Observable of its
 * bean.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface LoginService {
    /** 登陆*/
    @FormUrlEncoded
    @POST("/app/api/v2/user/login")
    Observable<UserLoginInfoBean> userLogin(@Field("phone") String phoneNum,
                                            @Field("code") String code,
                                            @Field("password") String password,
                                            @Field("operation") String operation);

    /** 修改密码*/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/app/api/v2/user/reset_password")
    Observable<BaseResponse> userResetPasswordNew(@Header("wx_access_sign") String ss,
                                                  @Body RequestBody body);

    /** 一键登录*/
    @GET("/app/api/v2/user/auto_login")
    Observable<UserLoginInfoBean> oneKeyLogin(@Query("token") String ssss);

    /** 动态码登录*/
    @FormUrlEncoded
    @POST("/app/api/v2/user/dynamic_code")
    Observable<DynamicCodeBean> sendDynamicCode(@Field("phone") String phoneNum);

    /** 验证码登录*/
    @GET("/app/api/v2/user/check_code")
    Observable<BaseResponse> userCheckCode(@Query("phone") String phoneNum, @Query("code") String code);

    /** 用户状态*/
    @GET("/app/api/v2/user/check_register")
    Observable<BaseResponse> userCheckRegister(@Query("phone") String phoneNum);

    /** 发送验证码*/
    @FormUrlEncoded
    @POST("/app/api/v2/user/send_code")
    Observable<BaseResponse> sendCode(@Field("phone") String phoneNum);

    /** 获取意见反馈订单意见列表*/
    @GET("/app/api/v2/feedback/get_feedback_type")
    Observable<UserLoginInfoBean> getFeedbackType();

    /** 提交深度反馈*/
    @Multipart
    @POST("/app/api/v2/feedback/ajax_add_feedback")
    Observable<BaseResponse> feedback(@PartMap Map<String, RequestBody> params,
                                      @Part List<MultipartBody.Part> avatars);

    /**
     * type, id and status are primitive ints, so all three always appear in the query string, and
     * the reply is parsed as a plain BaseResponse.
     */
    @GET("/app/api/v2/sync_index_page_info")
    Observable<BaseResponse> syncIndexPageInfo(@Query("type") int type,
                                               @Query("id") int roomid,
                                               @Query("status") int status
    );
}
