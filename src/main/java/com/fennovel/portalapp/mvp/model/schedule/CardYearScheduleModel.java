/*
 * Fetches year-card schedule data by passing each call to a Retrofit YearCardService from the
 * repository manager and returning its Observable unchanged. One call returns the schedule summary
 * for a time string. The other returns the detailed entries, as a HomeOrderListBean, for the same
 * kind of string. Gson and Application arrive by field injection and are cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.schedule;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.schedule.CardYearScheduleContract;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardMyScheduleBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * {@link CardYearScheduleContract.Model} 的实现类
 *
 *
 * ================================================
 */
@ActivityScope
public class CardYearScheduleModel extends BaseModel implements CardYearScheduleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CardYearScheduleModel(IRepositoryManager repositoryManager) {
        // Stores the manager in the base class, where both request methods read it as
        // mRepositoryManager.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<YearCardMyScheduleBean> getYearCardMySchedule(String incomingTime) {
        // incomingTime is not parsed or validated here; it reaches the service exactly as the
        // caller built it.
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getYearCardMySchedule(incomingTime);
    }



    @Override
    public Observable< HomeOrderListBean > getYearCardMyScheduleDetailed(String incomingTime) {
        // Uses the same time string as the summary call, but the result is an order-list bean, not
        // a schedule bean.
        return mRepositoryManager.obtainRetrofitService( YearCardService.class ).getYearCardMyScheduleDetailed( incomingTime );
    }
}
