/*
 * Popup listing QABean tips in a vertical RecyclerView, with a cancel button that closes it.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.ui.adapter.QAAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QADialog extends BasePopupWindow {

    private RecyclerView recyclerView = findViewById(R.id.rv);
    private QAAdapter adapter;
    private TextView tvCancel = findViewById(R.id.tv_cancel);
    private List<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean> tips;

    public QADialog(Context context) {
        super(context);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_q_a);
    }

    /**
     * Each call builds a new QAAdapter and layout manager and replaces the previous ones instead
     * of updating data in place. The list is shown as passed.
     */
    public void setData(List<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean> tips) {
        adapter = new QAAdapter(tips);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
