/*
 * Dagger module binding MsgNotificationModel to MsgNotificationContract.Model, so code that
 * depends on the interface receives this model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MsgNotificationContract;
import com.fennovel.portalapp.mvp.model.MsgNotificationModel;

import dagger.Binds;

@dagger.Module
public abstract  class MsgNotificationModule {
    @Binds
    abstract MsgNotificationContract.Model bindMsgNotificationModel(MsgNotificationModel model);
}
