/*
 * Retrofit interface for address lookups. All three calls are POST requests that send their
 * arguments in the URL query string, not in a body, and each returns an RxJava Observable of its
 * response bean. The request is made when the Observable is subscribed, and passing null for
 * either String query drops that parameter.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCoordintBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressService {
    /** 加载5级地址json_address_city*/
    @POST("/app/api/v2/member/address/json_address_city")
    Observable<AddressCityBean> postJsonAddressCity();

    /** 搜索地址bean*/
    @POST("/app/api/v2/member/address/search_community")
    Observable<SeachCommunityBean> postSeachCommunity(@Query("code") String code, @Query("communityName") String communityName);

    /** 搜索坐标点*/
    @POST("/app/api/v2/member/address/search_coordinate")
    Observable<SeachCoordintBean> postSeachCoordinate(@Query("longitude") double longitude, @Query("latitude") double latitude);
}
