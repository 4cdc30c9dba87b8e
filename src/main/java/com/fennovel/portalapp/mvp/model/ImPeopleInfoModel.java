/*
 * Fetches the people info for an instant-messaging session: the session id and the account from
 * NimUIKit go to ImService.getSessionPeopleInfo, and the Observable of ImPeopleInfoBean is
 * returned without mapping or threading. Injected Gson and Application references are released in
 * onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.mvp.contract.ImPeopleInfoContract;
import com.fennovel.portalapp.mvp.model.api.service.ImService;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ImPeopleInfoModel extends BaseModel implements ImPeopleInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImPeopleInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are nulled, so after this call both fields read as
        // null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<ImPeopleInfoBean> getImSessionInfo(String sessionId) {
        // The current NimUIKit account is fetched on every call; no check is made on sessionId or
        // on that account value here.
        return mRepositoryManager.obtainRetrofitService(ImService.class).getSessionPeopleInfo(sessionId, NimUIKit.getAccount());
    }
}
