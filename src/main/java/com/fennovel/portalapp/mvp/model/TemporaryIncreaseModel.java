/*
 * Model for temporary limit increases. Three methods forward to LimitSettingService, obtained from
 * the repository manager, and return its Observable unchanged. The other two build picker lists of
 * the months and days left in the current period, based on the current date read from TimeUtil.
 * Gson and Application arrive by field injection after construction and are nulled in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.contract.TemporaryIncreaseContract;
import com.fennovel.portalapp.mvp.model.api.service.LimitSettingService;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TemporaryIncreaseModel extends BaseModel implements TemporaryIncreaseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TemporaryIncreaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * parentId and pageNum are both strings and are forwarded without conversion.
     */
    @Override
    public Observable<CustomerLimitTemporaryLimitListBean> getCustomerLimitTemporaryLimitList(String parentId, String pageNum) {
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).getCustomerLimitTemporaryLimitList(parentId,pageNum);
    }

    /**
     * The map is sent as the request's fields. The caller decides the keys and must supply
     * everything the service expects.
     */
    @Override
    public Observable<BaseResponse> postCustomerLimitSaveTemporaryLimit(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).postCustomerLimitSaveTemporaryLimit(map);
    }

    /**
     * The status string is passed as given; the model does not check its value.
     */
    @Override
    public Observable<BaseResponse> postCustomerLimitUpdateTemporaryLimit(String id, String status) {
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).postCustomerLimitUpdateTemporaryLimit(id,status);
    }

    /**
     * Months 1 to 12 are tested against TimeUtil.getMonth(), which is read again on each
     * iteration. If it returns 5, the result is 5 through 12, eight entries. If it returns 1, all
     * twelve months are kept.
     */
    @Override
    public List<Integer> getMonthData() {
        List<Integer> monthData = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            //越过小于当前月份
            if (i >= TimeUtil.getMonth()) {
                monthData.add(i);
            }

        }
        return monthData;
    }

    /**
     * The upper bound is the day count of the current month. Only days from TimeUtil.getDay()
     * onward are kept. In a 30-day month on day 28 the result is 28, 29 and 30. Both TimeUtil
     * calls run on every iteration.
     */
    @Override
    public List<Integer> getDayData() {
        List<Integer> dayData = new ArrayList<>();
        for (int i = 1; i < TimeUtil.getCurrentMonthOfDay()+1; i++) {
            if (i >= TimeUtil.getDay()) {
                dayData.add(i);
            }
        }
        return dayData;
    }
}
