/*
 * Retrofit interface for bank-card lookups and transfers. It uses three request styles:
 * query-string parameters for the card and transfer calls, a map body converted by Retrofit's
 * converter for the bank name search, and a multipart form for adding a transfer with an attached
 * file. Each call returns an RxJava Observable.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.GetBaseBankNameByBean;
import com.fennovel.portalapp.mvp.model.entity.TransferInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * In transferAdd, the part names in the annotations decide what the server receives, not the Java
 * parameter names. Each RequestBody carries its own content type, and the unnamed file part must
 * already carry its form-data name.
 */
public interface BankService {
    /** 根据卡号查询卡信息*/
    @POST("/app/api/v2/month/getBaseBankInfoBy")
    Observable<TransferInfoBean> getBaseBankInfoBy(@Query("cardNo") String cardNo);

    /** 提交转账-转账认证*/
    @POST("/app/api/v2/month/transferInfo")
    Observable<TransferInfoBean> transferInfo(@Query("appointmentOrderNo") String appointmentOrderNo,
                                              @Query("payAmount") String payPayWay);

    /** 查询开户行（后台用）*/
    @POST("/app/api/v2/month/getBaseBankNameBy")
    Observable<GetBaseBankNameByBean> getBaseBankNameBy(@Body Map<String, Object> body);

    /** 新增转账申请（包月订单转账）*/
    @Multipart
    @POST("/app/api/v2/month/transferAdd")
    Observable<BaseResponse> transferAdd(@Part("bankid") RequestBody longitude,
                                         @Part("amount") RequestBody idCard,
                                         @Part("bankno") RequestBody idCardAddress,
                                         @Part("tradeNo") RequestBody idCardAuthority,
                                         @Part MultipartBody.Part file);
}
