/*
 * Requests the recent instant-messaging sessions for a given account through
 * ImService.getImMemberSession and returns the Observable of SessionBean without transformation.
 * Gson and Application are field-injected and set to null in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.mvp.contract.ImRecentSessionContract;
import com.fennovel.portalapp.mvp.model.api.service.ImService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ImRecentSessionModel extends BaseModel implements ImRecentSessionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImRecentSessionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; once this method finishes, both injected fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SessionBean> getRecentSession(String userAccount) {
        // The second argument is always the literal 1. Unlike the two models above, the account
        // comes from the caller rather than from NimUIKit, and it is passed on without checks.
        return mRepositoryManager.obtainRetrofitService(ImService.class).getImMemberSession(userAccount, 1);
    }
}
