/*
 * Supplies the schedule "resting" layout to LoadSir.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 日程管理 休息中
 */

public class ScheduleListRestCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_schedule_list_rest;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Any tap on the layout counts as a reload event, not just a tap on one specific view.
        return true;
    }
}
