/*
 * Fragment-scoped model for a message screen that reaches two Retrofit services through the
 * repository manager. MsgService handles getMsgHead and updateAllStatus, and ImService handles the
 * two session calls. Every method returns the service's Observable without subscribing, so callers
 * choose when requests run.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.MsgContract;
import com.fennovel.portalapp.mvp.model.api.service.ImService;
import com.fennovel.portalapp.mvp.model.api.service.MsgService;
import com.fennovel.portalapp.mvp.model.entity.MsgHeadBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MsgModel extends BaseModel implements MsgContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MsgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MsgHeadBean> getMsgHead() {
        return mRepositoryManager.obtainRetrofitService(MsgService.class).getMsgHead();
    }

    @Override
    public Observable<BaseResponse> updateAllStatus() {

        return mRepositoryManager.obtainRetrofitService(MsgService.class).updateAllStatus();
    }

    @Override
    public Observable<BaseResponse> imActiveSession() {
        // The account comes from NimUIKit.getAccount() at the moment of the call, so the request
        // follows whichever account NimUIKit reports then.
        return mRepositoryManager.obtainRetrofitService(ImService.class).activeSession(NimUIKit.getAccount());
    }

    /**
     * The account is passed through together with a fixed second argument of 2.
     */
    @Override
    public Observable<SessionBean> getRecentSession(String account) {
        return mRepositoryManager.obtainRetrofitService(ImService.class).getImMemberSession(account, 2);
    }
}
