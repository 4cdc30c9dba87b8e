/*
 * Loads the year-card to-do list for a fragment. It forwards the read-state filter and page number
 * to the to-do service and returns that service's Observable. Gson and Application are injected
 * and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.YearCardAgentsContract;
import com.fennovel.portalapp.mvp.model.api.service.ToDoListService;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class YearCardAgentsModel extends BaseModel implements YearCardAgentsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public YearCardAgentsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<YearCardToDoListBean> postFindTodoList(int is_read, int pageNum) {
        // The service method called is packageMoreToDo, not a method named after this one. is_read
        // and pageNum go through unchanged, so paging starts at whatever pageNum the caller sends
        // first.
        return mRepositoryManager.obtainRetrofitService(ToDoListService.class).packageMoreToDo(is_read, pageNum);
    }
}
