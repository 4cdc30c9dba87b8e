/*
 * Home-page block that shows wallet category data twice: as a pie chart driven through a
 * PieChartManage wrapper, and as a two-column, non-scrolling grid capped at six entries. When
 * there is no data, an empty placeholder layout is shown in place of the grid. Child views and the
 * chart wrapper are set up once inflation finishes. Callers must invoke initReyclerView before
 * setRecyclerViewData, because the grid adapter is only created there, while the pie and text
 * setters work as soon as inflation is done.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.ui.adapter.home.StatisticsAdapter;
import com.fennovel.portalapp.mvp.ui.widget.InterceptRelativeLayout;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerGridLayoutManager;
import com.fennovel.portalapp.mvp.ui.widget.piechart.PieChartWithWorkaround;
import com.fennovel.portalapp.mvp.util.PieChartManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页饼图
 */
public class HomeSmallPieChartView extends InterceptRelativeLayout {

    private PieChartWithWorkaround mPieChart;
    private TextView tvBalanceBottom;
    private TextView tvMoneyNotConsumed;

    private RecyclerView rvPie;
    private LinearLayout llEmptyPie;

    /**
     * Wraps mPieChart and is created in initView, so every pie setter hits a null reference if
     * called before inflation completes or in edit mode.
     */
    private PieChartManage manage;
    private StatisticsAdapter statisticsAdapter;
    /**
     * Starts as the empty list handed to the adapter at creation; later data replaces it through
     * setNewInstance.
     */
    private List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> statisticsDatas;

    public HomeSmallPieChartView(Context context) {
        super(context);
    }

    public HomeSmallPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSmallPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In a layout preview the lookups are skipped, leaving all view fields and the chart
        // wrapper null.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        mPieChart = findViewById(R.id.chart1);
        tvBalanceBottom = findViewById(R.id.tv_balance_bottom);
        tvMoneyNotConsumed = findViewById(R.id.tv_money_not_consumed);
        rvPie = findViewById(R.id.rv_pie);
        llEmptyPie = findViewById(R.id.ll_empty_pie);
        manage = new PieChartManage(mPieChart);
    }

    public void setData(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates) {
        // Data is added first, then styled at size 11 with labels hidden, and invalidate comes
        // last so the chart redraws with the final settings.
        manage.addData(cates);
        manage.setTextSizeAndColor(11, UIUtils.getColor(R.color.color_333333));
        manage.setTextVisible(false);
        manage.invalidate();
    }

    public void setCurrentText(SpannableString str) {
        manage.setCurrentText(str);
    }

    public void setBlance(SpannableString str) {
        tvBalanceBottom.setText(str);
    }

    public void setMoneyNotConsumed(SpannableString str) {
        tvMoneyNotConsumed.setText(str);
    }

    /**
     * 初始化滚动列表
     */
    public void initReyclerView() {
        statisticsDatas = new ArrayList<>();
        setNoScrollerGridLayoutManager(rvPie, 2);
        statisticsAdapter = new StatisticsAdapter(statisticsDatas);
        // The adapter's own empty view is registered but switched off; emptiness is shown through
        // llEmptyPie in setRecyclerViewData instead.
        statisticsAdapter.setEmptyView(R.layout.layout_empty_pie);
        statisticsAdapter.setUseEmpty(false);
        rvPie.setAdapter(statisticsAdapter);
    }

    public void setRecyclerViewData(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates) {
        // Null or empty input only toggles the placeholder and leaves the adapter's previous items
        // in place, because the adapter is not touched in this branch.
        if (cates == null || cates.size() == 0) {
            llEmptyPie.setVisibility(VISIBLE);
            rvPie.setVisibility(GONE);

        } else {
            rvPie.setVisibility(VISIBLE);
            llEmptyPie.setVisibility(GONE);
            // Only the first six categories are shown: ten entries yield indices 0 to 5, filling
            // three rows of the two-column grid, and subList is a view backed by the caller's
            // list.
            if (cates.size() > 6) {
                List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates1 = cates.subList(0, 6);
                statisticsAdapter.setNewInstance(cates1);
            } else {
                statisticsAdapter.setNewInstance(cates);
            }
        }
    }

    /**
     * RecyclerView网格不可滑动
     */
    private void setNoScrollerGridLayoutManager(RecyclerView rvStatistics, int span) {
        NoScrollerGridLayoutManager movieGridLayoutManager = new NoScrollerGridLayoutManager(getContext(), span);
        // Scrolling is turned off on the grid's layout manager; the parameters let the helper
        // configure any RecyclerView with any span count.
        movieGridLayoutManager.setScrollEnabled(false);
        rvStatistics.setLayoutManager(movieGridLayoutManager);
    }

}
