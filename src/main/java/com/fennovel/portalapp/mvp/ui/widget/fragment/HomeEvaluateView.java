/*
 * Presents three rating buttons and opens an evaluation dialog for the one tapped. setData stores
 * the evaluation record the dialog will be filled with; if a button is tapped before setData, the
 * dialog receives null.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.ui.widget.dialog.EvaluateDialog;

/**
 * 评价界面
 */
public class HomeEvaluateView extends RelativeLayout implements View.OnClickListener {


    private TextView tvGood;
    private TextView tvNormal;
    private TextView tvDissatisfied;
    private FirstOrderBean.RetBean.EvaluationBean evaluationBean;
    private EvaluateDialog evaluateDialog;

    public HomeEvaluateView(Context context) {
        super(context);
    }

    public HomeEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in a layout preview, so no click listeners are attached there.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        tvGood = (TextView) findViewById(R.id.tv_good);
        tvNormal = (TextView) findViewById(R.id.tv_normal);
        tvDissatisfied = (TextView) findViewById(R.id.tv_dissatisfied);
        tvGood.setOnClickListener(this);
        tvNormal.setOnClickListener(this);
        tvDissatisfied.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped view to a rating index: good is 1, normal 2 and dissatisfied 3; clicks
        // on any other view do nothing.
        int id = view.getId();
        if (id == R.id.tv_good) {
            showDialog(evaluationBean, 1);
        } else if (id == R.id.tv_normal) {
            showDialog(evaluationBean, 2);
        } else if (id == R.id.tv_dissatisfied) {
            showDialog(evaluationBean, 3);
        }
    }

    public void setData(FirstOrderBean.RetBean.EvaluationBean evaluationBean) {
        this.evaluationBean = evaluationBean;
    }

    private void showDialog(FirstOrderBean.RetBean.EvaluationBean evaluationBean, int index) {
        // Each tap builds a new dialog and overwrites the stored reference, so only the most
        // recently opened dialog can be closed through dismissDialog.
        evaluateDialog = new EvaluateDialog(getContext());
        evaluateDialog.setData(evaluationBean, index);
        evaluateDialog.showPopupWindow();
    }

    public void dismissDialog() {
        // The reference stays null until a button has been tapped, so calling this earlier does
        // nothing.
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
        }
    }
}
