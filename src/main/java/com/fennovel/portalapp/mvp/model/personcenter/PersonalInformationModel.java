/*
 * Serves the personal-information screen's data needs by turning each contract method into one
 * call on a Retrofit PersonalService taken from the repository manager. Each method hands back the
 * RxJava Observable unchanged. The four requests fetch member info, post a map of member fields,
 * save a binding from a code and a type, and delete the binding. No request is cached or scheduled
 * here, so threading and subscription are left to the caller. Gson and Application arrive by field
 * injection after construction and are cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.personcenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.personcenter.PersonalInformationContract;
import com.fennovel.portalapp.mvp.model.api.service.PersonalService;
import com.fennovel.portalapp.mvp.model.entity.GetMemberInfoBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * {@link PersonalInformationContract.Model} 的实现类
 * ================================================
 */
@ActivityScope
public class PersonalInformationModel extends BaseModel implements PersonalInformationContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager is the only constructor input; the base class exposes it as
     * mRepositoryManager, which every request method reads.
     */
    @Inject
    public PersonalInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable< GetMemberInfoBean > getMemberInfo() {
        // The service proxy is looked up on each call, and no schedulers are applied.
        return mRepositoryManager.obtainRetrofitService( PersonalService.class ).getMemberInfo();

    }

    @Override
    public Observable< BaseResponse > postMemberAjaxMemberInfo(Map< String, Object > map) {
        // The map goes straight through as the request's parameters, with no checks on its keys or
        // values.
        return mRepositoryManager.obtainRetrofitService( PersonalService.class ).postMemberAjaxMemberInfo( map );
    }

    @Override
    public Observable< SaveMemberBindingBean > postSaveMemberBinding(String code, int type) {
        // code and type are forwarded as given; type gets no range check here.
        return mRepositoryManager.obtainRetrofitService( PersonalService.class ).postSaveMemberBinding( code,type );
    }

    @Override
    public Observable< BaseResponse > postDeleteMemberBinding() {
        // Takes no arguments, so which binding is removed is left to the service call.
        return mRepositoryManager.obtainRetrofitService( PersonalService.class ).postDeleteMemberBinding();
    }
}
