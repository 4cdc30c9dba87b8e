/*
 * Home-screen card that shows a percentage in a circular progress view and up to three dedication
 * entries beneath it. Views and the list adapter are wired up right after inflation. setData then
 * chooses between the list and an empty placeholder, while setValue picks a colour pair by range
 * before drawing the ring and the percentage label. The two setters touch separate views and can
 * be called in either order.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.ui.adapter.ProfessionalAdapter;
import com.fennovel.portalapp.mvp.ui.widget.InterceptRelativeLayout;
import com.fennovel.portalapp.mvp.ui.widget.MyCircleProgressView;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeDedicationView extends InterceptRelativeLayout {


    private ImageView ivComplete;
    private MyCircleProgressView myCircleProgressView;
    private LinearLayout llEmptyProgress;
    private RecyclerView rvProfessional;
    private TextView tvValue;
    private List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> professionalDatas;
    private ProfessionalAdapter professionalAdapter;

    public HomeDedicationView(Context context) {
        super(context);
    }

    public HomeDedicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDedicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In a layout preview the lookups are skipped and every view field stays null.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        ivComplete = (ImageView) findViewById(R.id.iv_complete);
        myCircleProgressView = (MyCircleProgressView) findViewById(R.id.process);
        llEmptyProgress = (LinearLayout) findViewById(R.id.ll_empty_progress);
        rvProfessional = (RecyclerView) findViewById(R.id.rv_professional);
        tvValue = (TextView) findViewById(R.id.tv_value);
        initRecyclerView();
    }

    private void initRecyclerView() {
        professionalDatas = new ArrayList<>();
        setRecyclerviewLinearLayoutManager(rvProfessional);
        professionalAdapter = new ProfessionalAdapter(professionalDatas);
        rvProfessional.setAdapter(professionalAdapter);
    }

    public void setData(List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> dataList) {

        // Null and empty lists are treated alike: the placeholder is shown and the list hidden,
        // and the adapter keeps whatever it held before.
        if (dataList == null || dataList.size() == 0) {
            llEmptyProgress.setVisibility(View.VISIBLE);
            rvProfessional.setVisibility(View.GONE);
        } else {
            llEmptyProgress.setVisibility(View.GONE);
            rvProfessional.setVisibility(View.VISIBLE);
            // Caps the list at three: 5 entries show indices 0 to 2, and 2 entries show both; the
            // sublist is backed by the caller's list.
            if (dataList.size() >= 3) {
                professionalAdapter.setNewInstance(dataList.subList(0, 3));
            } else {
                professionalAdapter.setNewInstance(dataList);
            }
        }
    }

    public void setValue(int value) {
        int bgCirColor = 0;
        int cirColor = 0;
        // Three bands choose the ring colours: values below 80, such as 75, take the first pair,
        // 80 through 100 the second, and anything above 100, such as 120, the third; negative
        // values fall into the first band.
        if (value < 80) {
            bgCirColor = UIUtils.getColor(R.color.color_ffffdfdb);
            cirColor = UIUtils.getColor(R.color.color_fff74f62);

        } else if (value >= 80 && value <= 100) {
            bgCirColor = UIUtils.getColor(R.color.color_ffe0ffe4);
            cirColor = UIUtils.getColor(R.color.color_ff0ad487);
        } else {
            bgCirColor = UIUtils.getColor(R.color.color_fffff2da);
            cirColor = UIUtils.getColor(R.color.color_ffffaa4f);
        }
        // The value is passed as text with 100 as the second argument, and the label below shows
        // the same number with a percent sign, so 75 becomes "75%".
        myCircleProgressView.setValue(value + "", 100).setDigit(2);

        myCircleProgressView.setBgCirColor(bgCirColor);
        myCircleProgressView.setCirColor(cirColor);
        tvValue.setText(value + "%");
    }


    private void setRecyclerviewLinearLayoutManager(RecyclerView recyclerView) {
        NoScrollerLinearLayoutManager linearLayoutManager = new NoScrollerLinearLayoutManager(getContext());
        linearLayoutManager.setCanVerticalScroll(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
