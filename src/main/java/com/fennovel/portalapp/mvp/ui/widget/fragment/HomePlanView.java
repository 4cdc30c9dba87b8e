/*
 * Builds the home screen's plan card, showing today's English month abbreviation and day, a
 * three-page pager of PlanFragment pages linked to a TabLayout with custom tab views, and an
 * add-task link. Child views are looked up once the layout is inflated, and initViewpager must
 * then be called with a FragmentManager to build the pages and tabs. The tab listener swaps each
 * tab's selected state, left icon and underline. setOrderId must be given a non-zero id before the
 * add-task link opens AddMissionActivity.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.adapter.DateStatisticsPagerAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.home.PlanFragment;
import com.fennovel.portalapp.mvp.ui.widget.InterceptLinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomePlanView extends InterceptLinearLayout implements View.OnClickListener {

    private TextView tvDay;
    private TextView tvMonth;
    private TabLayout tabPlan;
    private ViewPager vpPlan;
    private List<Fragment> fragments;
    //tab标题
    private List<String> titlesPlan;
    private DateStatisticsPagerAdapter mDateStatisticsPagerAdapter;
    private TextView tvAddTask;
    private int orderId=0;

    public HomePlanView(Context context) {
        super(context);
    }

    public HomePlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Skips view lookup in the layout editor preview; at runtime the inflated layout must contain
     * every child id used in initView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        initView();
    }


    private void initView() {
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        tabPlan = findViewById(R.id.tab_plan);
        vpPlan = findViewById(R.id.vp_plan);
        tvAddTask = findViewById(R.id.tv_add_task);
        // The view itself handles this click, and onClick filters on the view id.
        tvAddTask.setOnClickListener(this);
        setCurrentDay();

    }

    private void setCurrentDay() {
        // The English locale keeps the "MMM" pattern as a three-letter English abbreviation, so a
        // date in March shows "Mar" whatever the device language.
        DateFormat df = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month = df.format(new Date());
        tvMonth.setText(month);
        String day = TimeUtil.getDayText();
        tvDay.setText(day);
    }


    /**
     * Needs onFinishInflate to have run first, since it uses vpPlan and tabPlan; each call builds
     * a fresh set of fragments and a new adapter.
     */
    public void initViewpager(FragmentManager fragmentManager) {
        fragments = new ArrayList<>();
        titlesPlan = new ArrayList<>();
        // The three titles (morning, afternoon, evening) fix the page count and map in order to
        // the icons in getTabLeftDrawable.
        titlesPlan.add("上午");
        titlesPlan.add("下午");
        titlesPlan.add("晚上");
        for (int i = 0; i < titlesPlan.size(); i++) {
            PlanFragment planFragment = PlanFragment.newInstance();
            Message message = new Message();
            message.what = i;
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            // Each fragment gets its page position twice: as the "index" argument and as the
            // message's what field.
            planFragment.setArguments(bundle);
            planFragment.setData(message);
            fragments.add(planFragment);
        }
        mDateStatisticsPagerAdapter = new DateStatisticsPagerAdapter(fragmentManager, titlesPlan, fragments);
        vpPlan.setAdapter(mDateStatisticsPagerAdapter);
        // With a limit of 3 and only three pages, every page stays alive while swiping instead of
        // being rebuilt.
        vpPlan.setOffscreenPageLimit(titlesPlan.size());
        // setupWithViewPager creates one tab per adapter page, so getTabAt below finds a tab for
        // each index from 0 to 2.
        tabPlan.setupWithViewPager(vpPlan);
        for (int i = 0; i < mDateStatisticsPagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabPlan.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item_plan);
            TextView tvTitle = tabAt.getCustomView().findViewById(R.id.tv_title);
            if (i == 0) {
                tabAt.getCustomView().setSelected(true);
                tvTitle.setSelected(true);
            } else {
                tabAt.getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
            // Only tabs 1 and 2 get a left icon at setup.
            if (i == 1) {
                Drawable drawable = getTabLeftDrawable(tabAt.getPosition());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }
            else if (i == 2){
                Drawable drawable = getTabLeftDrawable(tabAt.getPosition());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }
            tvTitle.setText(titlesPlan.get(i));
        }
        tabPlan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tv_title);
                Drawable drawable = getTabLeftDrawable(tab.getPosition());
                // The drawable needs bounds before setCompoundDrawables, which draws it at those
                // bounds; the minimum size is used here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable, null, null, null);
                view.setSelected(true);
                tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
                TextView view = tab.getCustomView().findViewById(R.id.tv_title);
                Drawable drawable = getTabLeftDrawable(tab.getPosition());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable, null, null, null);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
                tab.getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayout.Tab tabAt = tabPlan.getTabAt(0);
        tabAt.select();
    }

    //获取TabLayout的左边图标
    private Drawable getTabLeftDrawable(int position) {
        Drawable drawable = null;
        if (position == 0) {
            drawable = getResources().getDrawable(R.drawable.selector_btn_tab_morning);
        } else if (position == 1) {
            drawable = getResources().getDrawable(R.drawable.selector_btn_tab_afternoon);
        } else if (position == 2) {
            drawable = getResources().getDrawable(R.drawable.selector_btn_tab_evening);
        }
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // The intent opens the add screen with "isAdd" true, the current order id and page type 2;
        // with orderId still 0, no screen is started.
        if (v.getId() == R.id.tv_add_task) {
            Intent intent=new Intent(getContext(),AddMissionActivity.class);
            Bundle bundle=new Bundle();
            //是新建
            bundle.putBoolean("isAdd",true);
            if(orderId==0){
                return;
            }
            bundle.putInt("orderId",orderId);
            bundle.putInt("currentPageType",2);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * Zero is the unset value that keeps the add-task click from starting an activity.
     */
    public void setOrderId(int orderId){
        this.orderId=orderId;
    }


    public void showTvAddTask(boolean showAddPlanBtn){
        if(showAddPlanBtn){
            tvAddTask.setVisibility(VISIBLE);
        }
        else {
            tvAddTask.setVisibility(GONE);
        }
    }

    /**
     * Drops the fragment list and the adapter reference only when a non-empty list was built by
     * initViewpager.
     */
    public void onDestroy(){
        if(fragments!=null&&fragments.size()>0){
            fragments.clear();
            fragments=null;
            mDateStatisticsPagerAdapter=null;
        }

    }
}
