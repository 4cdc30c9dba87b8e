/*
 * Shows a non-scrolling list of up to five dedication entries on the home screen. The list and its
 * adapter are set up right after inflation, starting from an empty list, and setData later swaps
 * in the entries to display.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.ui.adapter.ProfessionalAdapter;
import com.fennovel.portalapp.mvp.ui.widget.InterceptRelativeLayout;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeDailyView extends InterceptRelativeLayout {


    RecyclerView rvDaily;


    private List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> dailyDatas;
    private ProfessionalAdapter dailyAdapter;

    public HomeDailyView(Context context) {
        super(context);
    }

    public HomeDailyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDailyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in a layout preview, which leaves rvDaily and the adapter null.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        rvDaily = (RecyclerView) findViewById(R.id.rv_daily);
        initRecyclerView();
    }

    private void initRecyclerView() {
        dailyDatas = new ArrayList<>();
        setRecyclerviewLinearLayoutManager(rvDaily);
        dailyAdapter = new ProfessionalAdapter(dailyDatas);
        rvDaily.setAdapter(dailyAdapter);
    }

    public void setData(List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> dailyDatas) {
        // Caps the display at five: with 8 entries only indices 0 to 4 are shown, and with 3 all
        // three are. The list must not be null, since size() is called on it directly, and the
        // sublist is a view backed by the caller's list.
        if (dailyDatas.size() >= 5) {
            dailyAdapter.setNewInstance(dailyDatas.subList(0, 5));
        } else {
            dailyAdapter.setNewInstance(dailyDatas);
        }
    }


    private void setRecyclerviewLinearLayoutManager(RecyclerView recyclerView) {
        NoScrollerLinearLayoutManager linearLayoutManager = new NoScrollerLinearLayoutManager(getContext());
        linearLayoutManager.setCanVerticalScroll(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
