/*
 * Wraps a response whose ret payload reuses ScheduleDayBean.RetBean.TemporaryTaskBean, adding no
 * success field, so success checks fall to BaseResponse.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class TemporaryInfoBean extends BaseResponse {

    private ScheduleDayBean.RetBean.TemporaryTaskBean ret;

    public void setRet(ScheduleDayBean.RetBean.TemporaryTaskBean ret) {
        this.ret = ret;
    }

    public ScheduleDayBean.RetBean.TemporaryTaskBean getRet() {
        return ret;
    }

}
