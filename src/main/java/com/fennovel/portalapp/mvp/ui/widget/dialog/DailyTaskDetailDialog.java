/*
 * Read-only popup, built from a Fragment, that shows one daily task's date, time span, service
 * item and content; the close icon dismisses it.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import razerdp.basepopup.BasePopupWindow;

public class DailyTaskDetailDialog extends BasePopupWindow {

    private TextView date;
    private TextView time;
    private TextView item;
    private TextView content;

    public DailyTaskDetailDialog(Fragment fragment) {
        super(fragment);
        date = (TextView) findViewById(R.id.date);
        time = (TextView) findViewById(R.id.time);
        item = (TextView) findViewById(R.id.item);
        content = (TextView) findViewById(R.id.content);

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_daily_task_detail);
    }

    /**
     * Expects non-null data; selectedDate is shown as given rather than taken from the task.
     */
    public void setData(ScheduleDayBean.RetBean.OrderDailyTaskListBean data ,String selectedDate) {
        date.setText(selectedDate);
        // The time line joins start and end with a hyphen, so 09:00 and 11:00 show as 09:00-11:00.
        time.setText(data.getServiceStartDate() + "-" + data.getServiceEndDate());
        item.setText(data.getServiceItem());
        // A null or empty content shows as an empty string.
        content.setText(TextUtils.isEmpty(data.getServiceContent()) ? "" : data.getServiceContent());
    }

}
