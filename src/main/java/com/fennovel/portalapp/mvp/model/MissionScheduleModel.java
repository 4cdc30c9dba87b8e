/*
 * Serves the mission schedule presenter with two TaskService calls, each returned as an
 * unsubscribed Observable obtained through the repository manager. One sends a mission info entry
 * to be saved or updated, and the other fetches renewal data for an order id. Gson and Application
 * are field-injected and cleared on teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.MissionScheduleContract;
import com.fennovel.portalapp.mvp.model.api.service.TaskService;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.ShowRenewBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MissionScheduleModel extends BaseModel implements MissionScheduleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MissionScheduleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected fields are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> uploadData(MyMissionBean.RetBean.InfoBean bean) {
        // The whole InfoBean is handed to the service unchanged; how it is encoded into the
        // request is set by TaskService, not here.
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(TaskService.class).memberTaskTemporaryAjaxSaveOrUpdate(bean);

        return observable;
    }

    @Override
    public Observable<ShowRenewBean> showRenew(int orderId) {
        // orderId is forwarded as given, with no range check, so zero or a negative id reaches the
        // service as is.
        return mRepositoryManager.obtainRetrofitService(TaskService.class).showRenewInfo(orderId);
    }
}
