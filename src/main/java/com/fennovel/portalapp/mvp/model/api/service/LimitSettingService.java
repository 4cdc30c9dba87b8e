/*
 * Retrofit interface for customer limit settings and their temporary periods. The list, detail and
 * status calls use GET, while saving and updating temporary periods use POST, and every argument
 * travels in the URL query string. Page numbers are passed as Strings.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.CustomerDetailBean;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getCustomerLimitUpdateLimit is overloaded, and both versions send GET to the same update_limit
 * path: one with only id and status, the other with whatever keys the caller puts in the map. The
 * server can therefore tell a create request from a status change only by its parameters. A null
 * value inside any QueryMap makes Retrofit throw while building the request, so unused keys must
 * be left out rather than mapped to null.
 */
public interface LimitSettingService {
    /** 限制热洗列表*/
    @GET("/app/api/v2/customer/limit/list")
    Observable<CustomerLimitListBean> getCustomerLimitList(@Query("pageNum") String pageNum);

    /** 限制热洗详情*/
    @GET("/app/api/v2/customer/limit/detail")
    Observable<CustomerDetailBean> getCustomerLimitDetail(@Query("id") String id);

    /** 限制热洗更新状态*/
    @GET("/app/api/v2/customer/limit/update_limit")
    Observable<BaseResponse> getCustomerLimitUpdateLimit(@Query("id") String id,
                                                         @Query("status") String status);

    /** 限制热洗创建提交*/
    @GET("/app/api/v2/customer/limit/update_limit")
    Observable<BaseResponse> getCustomerLimitUpdateLimit(@QueryMap Map<String, String> paramsMap);

    /** 临时时间项列表*/
    @GET("/app/api/v2/customer/limit/temporary_limit_list")
    Observable<CustomerLimitTemporaryLimitListBean> getCustomerLimitTemporaryLimitList(@Query("parentId") String parentId,
                                                                                  @Query("pageNum") String id);

    /** 临时时段创建提交*/
    @POST("/app/api/v2/customer/limit/save_temporary_limit")
    Observable<BaseResponse> postCustomerLimitSaveTemporaryLimit(@QueryMap Map<String, String> paramsMap);

    /** 临时时段更新状态（暂停、继续）*/
    @POST("/app/api/v2/customer/limit/update_temporary_limit")
    Observable<BaseResponse> postCustomerLimitUpdateTemporaryLimit(@Query("id") String id,
                                                                   @Query("status") String status);
}
