/*
 * Holds an access time and an expiry time as raw Strings on top of the shared response base.
 * Nothing here parses or compares the two.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class AccessTimeBean extends BaseResponse {
    private String access_time;
    private String expired_time;

    public String getAccess_time() {
        return access_time;
    }

    public void setAccess_time(String access_time) {
        this.access_time = access_time;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }
}
