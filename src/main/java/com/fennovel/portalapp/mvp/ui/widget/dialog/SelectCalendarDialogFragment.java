/*
 * Bottom-anchored dialog fragment that shows four date-picker fragments in a pager, where a radio
 * group selects the page because swiping is turned off. initView builds the title list and the
 * fragment list once, hands both to a DateStatisticsPagerAdapter on the child fragment manager,
 * and writes TimeUtil's month, day and weekday texts into the title. Clicks on the close and
 * submit views go by view id to an optional OnClickListener that the caller sets, and this class
 * reads no selection itself.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseDialogFragment;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.ui.adapter.DateStatisticsPagerAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.time.EveryDayFragment;
import com.fennovel.portalapp.mvp.ui.fragment.time.MonthCalendarFragment;
import com.fennovel.portalapp.mvp.ui.fragment.time.MonthFragment;
import com.fennovel.portalapp.mvp.ui.fragment.time.WeekCalendarFragment;
import com.fennovel.portalapp.mvp.ui.widget.NoScrollViewPager;

import java.util.ArrayList;

public class SelectCalendarDialogFragment extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnClickListener onClickListener;
    private MonthFragment monthFragment;
    private WeekCalendarFragment weekCalendarFragment;
    private MonthCalendarFragment monthCalendarFragment;
    private EveryDayFragment timeAllFragment1;
    private DateStatisticsPagerAdapter mDateStatisticsPagerAdapter;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * initView fills both lists only while they are empty. A second call therefore reuses the same
     * four fragments instead of growing the lists to eight entries, and every title is an empty
     * string.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_calendar_select;
    }


    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    protected void initView() {
        super.initView();
        radioGroup.setOnCheckedChangeListener(this);

        if (mFragmentList.size() == 0) {
            mTitles.add("");
            mTitles.add("");
            mTitles.add("");
            mTitles.add("");

            monthFragment = new MonthFragment();
            weekCalendarFragment = new WeekCalendarFragment();
            monthCalendarFragment = new MonthCalendarFragment();
            timeAllFragment1 = new EveryDayFragment();

            // The order of this list is the page order that onCheckedChanged relies on: 0
            // monthCalendarFragment, 1 weekCalendarFragment, 2 monthFragment, 3 timeAllFragment1.
            mFragmentList.add(monthCalendarFragment);
            mFragmentList.add(weekCalendarFragment);
            mFragmentList.add(monthFragment);
            mFragmentList.add(timeAllFragment1);
        }

        // The child fragment manager makes the pages children of this dialog fragment. A new
        // adapter is built on every initView, even when the lists are reused.
        mDateStatisticsPagerAdapter = new DateStatisticsPagerAdapter(getChildFragmentManager(), mTitles, mFragmentList);
        viewPager.setAdapter(mDateStatisticsPagerAdapter);
        // A limit of 4 is at least the page count, so no page is torn down when the tab changes.
        viewPager.setOffscreenPageLimit(4);
        // With swiping off, the radio group is the only thing that changes the page, so the
        // checked button and the visible page stay in step.
        viewPager.setScroll(false);


        String time = TimeUtil.getMonthText() + "/" + TimeUtil.getDayText() + "周" + TimeUtil.getWeekText();
        tvTitle.setText(time);
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onClick(View v) {
        if (onClickListener != null) {
            // The clicked view's id is passed on, so the listener tells close from submit by
            // comparing it with R.id.iv_close or R.id.tv_submit. With no listener set, these
            // clicks do nothing here.
            onClickListener.onClickListener(v.getId());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_1 to rb_4 map to pages 0 to 3. Any other id, such as the one reported when the group
        // is cleared, leaves the page unchanged.
        switch (checkedId) {
            case R.id.rb_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_4:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int viewId);
    }

}
