/*
 * Supplies the hour and minute choices for a time picker, and holds an injected Gson and
 * Application that onDestroy clears after the base class tears down. Each getter builds and
 * returns a new list on every call.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.TimeSlotContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TimeSlotModel extends BaseModel implements TimeSlotContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TimeSlotModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public List<Integer> getHourData() {
        List<Integer> hourData = new ArrayList<>();

        // The loop stops before 25, so the hours run 1 through 24 with no 0, which gives 24
        // entries.
        for (int i = 1; i < 25; i++) {
            hourData.add(i);
        }

        return hourData;
    }

    @Override
    public List<Integer> getMinuteData() {
        ArrayList<Integer> minuteData = new ArrayList<>();
        // Only multiples of five pass, and 60 is written as 0, so the list is 5, 10, …, 55, 0:
        // twelve entries, with 0 last rather than first.
        for (int i = 5; i <= 60; i++) {
            if (i % 5 == 0) {
                if (i == 60) {
                    minuteData.add(0);
                } else {
                    minuteData.add(i);
                }
            }
        }
        return minuteData;
    }
}
