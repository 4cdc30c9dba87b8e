/*
 * Fragment-scoped model for a notification list. getMsgList fetches MsgService from the repository
 * manager, forwards a code and a page number, and returns the service's Observable unsubscribed.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.MsgNotificationContract;
import com.fennovel.portalapp.mvp.model.api.service.MsgService;
import com.fennovel.portalapp.mvp.model.entity.MsgNotificationBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MsgNotificationModel extends BaseModel implements MsgNotificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MsgNotificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both arguments go through unchanged, with no page bounds or code checks here. Paging rules
     * therefore rest with the caller and the service.
     */
    @Override
    public Observable<MsgNotificationBean> getMsgList(String code, int pageno) {
        return mRepositoryManager.obtainRetrofitService(MsgService.class).messageList(code, pageno);
    }
}
