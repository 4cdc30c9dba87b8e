/*
 * Popup showing a report. setData fills four text views from a RetBean, and the rows go to a
 * vertical list through ReportFormAdapter; the close icon dismisses the popup.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;
import com.fennovel.portalapp.mvp.ui.adapter.ReportFormAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ReportFormDialog extends BasePopupWindow {

    /**
     * Package-private fields initialized by findViewById, which Java runs after super(context)
     * returns.
     */
    TextView tvName = findViewById(R.id.tv_name);
    TextView tvShare = findViewById(R.id.tv_share);
    TextView tvTime = findViewById(R.id.tv_time);
    TextView tvDesc = findViewById(R.id.tv_desc);
    TextView tvSendName = findViewById(R.id.tv_send_name);
    ImageView ivClose = findViewById(R.id.iv_close);

    RelativeLayout llRoot = findViewById(R.id.ll_root);

    RecyclerView rvReportForm = findViewById(R.id.rv_report_form);
    private List<ReportBean.RetBean.ListBean> lists;
    ReportFormAdapter reportFormAdapter;

    public ReportFormDialog(Context context) {
        super(context);

        rvReportForm.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on an empty list, so the popup can be shown before any data arrives.
        lists = new ArrayList<>();
        reportFormAdapter = new ReportFormAdapter(lists);
        rvReportForm.setAdapter(reportFormAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_report_form);
    }


    /**
     * ret must be non-null. Its list is handed to the adapter as the new data set, replacing the
     * initial empty list, while the lists field itself is not updated.
     */
    public void setData(ReportBean.RetBean ret) {
        tvName.setText(ret.getTitle());
        tvDesc.setText(ret.getTrs());
        tvSendName.setText(ret.getName());
        tvTime.setText(ret.getTime());
        reportFormAdapter.setNewInstance(ret.getList());
    }
}
