/*
 * Popup showing one temporary task for a day: its creation date, the selected day, the service
 * time span and a list of content lines. When built with isShowOpertion true, it also offers edit
 * and delete. Edit opens AddMissionActivity in edit mode with the task, the order id and a history
 * flag. Delete opens a second, centered popup to remove this occurrence or all of them through the
 * listener. Callers must call setData, setOrderId and setCurrentDataSelectData before the user
 * taps edit or delete, since both handlers read those fields at tap time.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.adapter.TemporaryTaskDialogContentAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class TemporaryTaskDetailDialog extends BasePopupWindow {
    private ScheduleDayBean.RetBean.TemporaryTaskBean mData;
    private TextView create_date;
    private TextView date;
    private TextView time;
    private RecyclerView rvContent;
    private OnClickListener onClickListener;
    private int orderId;
    private String mCurrentData;
    private String mSelectedData;


    /**
     * The listener passed here is the one the delete choices call; setOnClickListener can replace
     * it later because the lambdas read the field when clicked.
     */
    public TemporaryTaskDetailDialog(Context context, OnClickListener clickListener, boolean isShowOpertion) {
        super(context);
        this.onClickListener=clickListener;
        create_date = findViewById(R.id.create_date);
        date = findViewById(R.id.date);
        time = findViewById(R.id.time);
        rvContent = findViewById(R.id.content);
        // With operations hidden, the edit and delete views get no click handlers, so only the
        // close button acts.
        if (isShowOpertion) {
            findViewById(R.id.tv_edit).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
            findViewById(R.id.line2).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_edit).setOnClickListener(view -> {
                Intent intent = new Intent(context, AddMissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                bundle.putInt("orderId",orderId);
                bundle.putBoolean("isAdd", false);
                bundle.putInt("currentPageType", 2);
                // isHistoryVersion is added as true only when TimeUtil.isDate2Bigger returns false
                // for the current and selected dates; otherwise the key is absent.
                boolean date2Bigger = TimeUtil.isDate2Bigger(mCurrentData, mSelectedData);
                if (!date2Bigger){
                    bundle.putBoolean("isHistoryVersion",true);
                }
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            });
            // Both choices need mData and a non-null listener; the true argument makes the confirm
            // popup close after the click.
            findViewById(R.id.tv_delete).setOnClickListener(view -> QuickPopupBuilder.with(getContext())
                    .contentView(R.layout.dialog_temporary_task_delete)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(R.id.tv_delete_all, v -> onClickListener.deleteAllTask(mData.getTemporaryId()), true)
                            .withClick(R.id.tv_delete_this, v -> {
                                onClickListener.deleteThisTask(mData.getTemporaryId());
                            }, true))
                    .show());
        } else {
            findViewById(R.id.tv_edit).setVisibility(View.GONE);
            findViewById(R.id.tv_delete).setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    /**
     * selectedDate here only fills the date label; the edit handler's check uses the value from
     * setCurrentDataSelectData instead. A fresh layout manager and adapter are set on each call.
     */
    public void setData(ScheduleDayBean.RetBean.TemporaryTaskBean data, String selectedDate) {
        this.mData = data;
        create_date.setText(data.getCreateDate());
        date.setText(selectedDate);
        // Start and end are joined with a dash, in the form the bean returns them.
        time.setText(data.getServiceStartDate() + "-" + data.getServiceEndDate());
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(new TemporaryTaskDialogContentAdapter(data.getContent()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_temporary_task_detail);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOrderId(int orderId) {
        this.orderId=orderId;
    }

    public void setCurrentDataSelectData(String currentData, String selectedDate) {
        this.mCurrentData=currentData;
        this.mSelectedData=selectedDate;
    }

    public interface OnClickListener {
        void deleteThisTask(String id);

        void deleteAllTask(String id);
    }


}
