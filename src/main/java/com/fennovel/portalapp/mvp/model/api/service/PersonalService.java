/*
 * Declares the member-centre endpoints as Retrofit POSTs that return Observables. They fetch
 * member info, save or refresh a binding code, and submit profile details.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.GetMemberInfoBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * postSaveMemberBinding sends its phone argument under the query key code and its status under
 * type. postMemberAjaxMemberInfo sends its whole map as the request body, serialized by the
 * configured converter.
 */
public interface PersonalService {

    /**
     * 个人中心首页
     * **/
    @POST("/app/api/v2/member/get_member_info")
    Observable<GetMemberInfoBean> getMemberInfo();

    /**
     * 保存获取邀请码
     * @param phone 手机号
     * @param status 1 登录 2 注册
     * **/
    @POST("/app/api/v2/member/ajax_save_member_binding")
    Observable<SaveMemberBindingBean> postSaveMemberBinding(@Query("code")String phone,
                                                            @Query("type")int status);

    /**
     * 完成用户基本信息
     * @param map 获取信息
     * **/
    @POST("/app/api/v2/member/ajax_member_info")
    Observable<BaseResponse> postMemberAjaxMemberInfo(@Body Map<String,Object> map);

    /**
     * 刷新邀请码
     * **/
    @POST("/app/api/v2/member/ajax_delete_member_binding")
    Observable<BaseResponse> postDeleteMemberBinding();

}
