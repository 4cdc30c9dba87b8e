/*
 * Builds a home-screen card around a pie chart: after inflation it looks up the chart, two balance
 * labels, a flow list, a category grid, a "more" row and an empty-state label, and wraps the chart
 * in a PieChartManage helper. Callers must call initRecyclerView before setFlowData, because the
 * flow list's adapter only exists after that call. setPie2 pushes one category list into both the
 * chart and the grid. setEmpty and setNotEmpty flip the same group of views between an empty
 * placeholder and the full card, each with its own background. setVisibleGone hides or shows the
 * whole card according to an order status code.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.ui.adapter.home.ChangeAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.StatisticsAdapter;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerGridLayoutManager;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;
import com.fennovel.portalapp.mvp.ui.widget.piechart.PieChartWithWorkaround;
import com.fennovel.portalapp.mvp.util.PieChartManage;

import java.util.ArrayList;
import java.util.List;

public class HomeBigPieChartView extends RelativeLayout {


    RecyclerView rvPieBig;
    private PieChartWithWorkaround chart;

    /**
     * Wraps chart and is created in initView, so every method that goes through it needs inflation
     * to have finished first.
     */
    private PieChartManage manage2;
    TextView tvEmptyBigChart;
    private RecyclerView rvChange;
    private TextView tvBalance;
    private TextView tvBalanceAlready;
    /**
     * Empty list given to the flow adapter at setup; setFlowData later hands the adapter a
     * different list instead of filling this one.
     */
    private List<IndexInfoDetailBean.RetBean.WalletBean.FlowBean> changeDatas;
    private ChangeAdapter changeAdapter;
    private LinearLayout llMore;
    private StatisticsAdapter statisticsAdapter;
    private RelativeLayout rlBigPie;

    public HomeBigPieChartView(Context context) {
        super(context);
    }

    public HomeBigPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBigPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In a layout preview the view lookups are skipped, so every view field and the chart
        // helper stay null there.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        chart = (PieChartWithWorkaround) findViewById(R.id.chart2);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvBalanceAlready = (TextView) findViewById(R.id.tv_balance_already);
        rvChange = (RecyclerView) findViewById(R.id.rv_change);
        manage2 = new PieChartManage(chart);
        llMore = (LinearLayout) findViewById(R.id.ll_flow_more);
        rlBigPie = (RelativeLayout) findViewById(R.id.rl_big_pie);
        tvEmptyBigChart = (TextView) findViewById(R.id.tv_empty_big_chart);
        rvPieBig = (RecyclerView) findViewById(R.id.rv_pie_big);
    }

    public void initRecyclerView() {
        changeDatas = new ArrayList<>();
        setRecyclerviewLinearLayoutManager(rvChange);
        changeAdapter = new ChangeAdapter(changeDatas);
        rvChange.setAdapter(changeAdapter);
    }

    public void setPie2(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> catesBeanLists) {
        manage2.addData(catesBeanLists);
        manage2.setRadius(50, 55);
        manage2.setValueLine();
        manage2.setTextSizeAndColor(12, UIUtils.getColor(R.color.color_333333));
        manage2.setTextVisible(true);
        manage2.setUnit();
        manage2.invalidate();
        // Rebuilds the category grid from the same list the chart just received, so both show the
        // same categories; each setPie2 call creates a new grid adapter and layout manager.
        initReyclerView(catesBeanLists);
    }

    public void setBalance(String text) {
        tvBalance.setText(text);
    }

    public void setBalanceAlready(String text) {
        tvBalanceAlready.setText(text);
    }


    private void setRecyclerviewLinearLayoutManager(RecyclerView recyclerView) {
        NoScrollerLinearLayoutManager linearLayoutManager = new NoScrollerLinearLayoutManager(getContext());
        linearLayoutManager.setCanVerticalScroll(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setRvChangeVisibility(int visible) {
        rvChange.setVisibility(visible);
    }

    public void setLlMoreVisibility(int visible) {
        llMore.setVisibility(visible);
    }

    public void setChartVisibility(int visible) {
        chart.setVisibility(visible);
    }

    public void setFlowData(List<IndexInfoDetailBean.RetBean.WalletBean.FlowBean> flow) {
        // Needs initRecyclerView to have run first, since changeAdapter is null until then.
        changeAdapter.setNewInstance(flow);
    }

    /**
     * Hides the chart, the more row, the flow list and the grid, shows the empty label and swaps
     * the background; setNotEmpty reverses exactly these five views and the background.
     */
    public void setEmpty() {
        tvEmptyBigChart.setVisibility(VISIBLE);
        setChartVisibility(View.GONE);
        setLlMoreVisibility(View.GONE);
        setRvChangeVisibility(View.GONE);
        rvPieBig.setVisibility(View.GONE);
        rlBigPie.setBackgroundResource(R.drawable.bg_empty_big_chart);
    }

    public void setNotEmpty() {
        tvEmptyBigChart.setVisibility(View.GONE);
        setChartVisibility(VISIBLE);
        setLlMoreVisibility(VISIBLE);
        setRvChangeVisibility(VISIBLE);
        rvPieBig.setVisibility(View.VISIBLE);
        rlBigPie.setBackgroundResource(R.drawable.bg_nanny);
    }

    /**
     * 根据服务状态设置是否显示饼状图
     */
    public void setVisibleGone(int orderStatus) {
        // Statuses 1 to 4 and 7 hide the card and 6 shows it; any other code, such as 5 or 0,
        // leaves the current visibility unchanged.
        switch (orderStatus) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
                rlBigPie.setVisibility(View.GONE);
                break;
            case 6:
                rlBigPie.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void initReyclerView(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> statisticsDatas) {
        // Lays the category items out three per row, with the grid's own scrolling turned off.
        setNoScrollerGridLayoutManager(rvPieBig, 3);
        statisticsAdapter = new StatisticsAdapter(statisticsDatas);
        statisticsAdapter.setEmptyView(R.layout.layout_empty_pie);
        statisticsAdapter.setUseEmpty(false);
        rvPieBig.setAdapter(statisticsAdapter);
    }

    private void setNoScrollerGridLayoutManager(RecyclerView recyclerView, int size) {
        NoScrollerGridLayoutManager gridLayoutManager = new NoScrollerGridLayoutManager(getContext(), size);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setCurrentText(SpannableString ss){
        // Forwards the styled text to the chart helper; like the other chart calls it depends on
        // initView having run.
        manage2.setCurrentText(ss);
    }
}
