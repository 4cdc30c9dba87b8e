package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MessageNotificationContract;
import com.fennovel.portalapp.mvp.model.MessageNotificationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageNotificationModule {

    /**
     * Requests for MessageNotificationContract.Model receive MessageNotificationModel, which must be injectable itself.
     */
    @Binds
    abstract MessageNotificationContract.Model bindMessageNotificationModel(MessageNotificationModel model);
}
