package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.AgentsContract;
import com.fennovel.portalapp.mvp.model.api.service.ToDoListService;
import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AgentsModel extends BaseModel implements AgentsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AgentsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The parent teardown runs first, and then both injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * topType and pageNum pass through unchanged, with no validation or paging arithmetic here.
     */
    @Override
    public Observable<ToDoListBean> postFindTodoList(int topType, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(ToDoListService.class).postFindTodoList(topType, pageNum);
    }

}
