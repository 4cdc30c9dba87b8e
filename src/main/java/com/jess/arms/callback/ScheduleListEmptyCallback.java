/*
 * Supplies the schedule-list empty-state layout to LoadSir.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 日程管理 空白页
 */

public class ScheduleListEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_schedule_list_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true makes a tap anywhere in this layout count as a reload event.
        return true;
    }
}
