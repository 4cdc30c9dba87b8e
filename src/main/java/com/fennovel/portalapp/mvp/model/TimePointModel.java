/*
 * Supplies the value lists for an hour picker and a minute picker, with injected Gson and
 * Application references that onDestroy clears. No network service is used here.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.TimePointContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TimePointModel extends BaseModel implements TimePointContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TimePointModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Produces 24 entries, 1 through 24; 0 is not included.
     */
    @Override
    public List<Integer> getHourData() {
        List<Integer> hourData = new ArrayList<>();
        for (int i = 1; i < 25; i++) {
            hourData.add(i);
        }
        return hourData;

    }

    /**
     * Builds 56 entries stepping by one from 5. The final value, 60, is stored as 0, so the list
     * ends 58, 59, 0, and values 1 to 4 never appear.
     */
    @Override
    public List<Integer> getMinuteData() {
        ArrayList<Integer> minuteData=new ArrayList<>();
        for (int i = 5; i <=60 ; i++) {
            if (i == 60) {
              minuteData.add(0);
            } else {
                minuteData.add(i);
            }

        }
        return minuteData;
    }
}
