/*
 * Model for the message notification screen with no request methods of its own; it only holds the
 * repository manager plus field-injected Gson and Application, and clears both fields in
 * onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.MessageNotificationContract;

import javax.inject.Inject;

@ActivityScope
public class MessageNotificationModel extends BaseModel implements MessageNotificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageNotificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
