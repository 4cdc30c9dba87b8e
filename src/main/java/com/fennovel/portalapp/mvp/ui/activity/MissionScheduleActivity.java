/*
 * Hosts a schedule screen for one order with three pages (week, month and year views), each
 * fragment given the "orderId" extra before it goes into the pager. The activity and the fragments
 * exchange simple EventBus messages: a tap on the today button posts id 9 with the pager index,
 * and messages 4, 16 and 36 update the date header, the today button and the add button. Whether
 * the add and today buttons show depends on fields (currentPosition, currentDay, isHistory,
 * showAddPlanBtn) that both the page listener and the event handler read and write. On resume the
 * presenter is asked for renewal info, and its answer shows or hides the renewal tip bar.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.di.component.DaggerMissionScheduleComponent;
import com.fennovel.portalapp.mvp.contract.MissionScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.ShowRenewBean;
import com.fennovel.portalapp.mvp.presenter.MissionSchedulePresenter;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.adapter.DateStatisticsPagerAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.MonthScheduleFragment;
import com.fennovel.portalapp.mvp.ui.fragment.WeekScheduleFragment;
import com.fennovel.portalapp.mvp.ui.fragment.YearScheduleFragment;
import com.fennovel.portalapp.mvp.ui.widget.NoScrollViewPager;
import com.fennovel.portalapp.mvp.ui.widget.dialog.AddMissionDialog;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MissionScheduleActivity extends BaseActivity<MissionSchedulePresenter> implements MissionScheduleContract.View {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_today)
    ImageView ivToday;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    private WeekScheduleFragment weekScheduleFragment1;
    private MonthScheduleFragment monthScheduleFragment;
    private YearScheduleFragment yearScheduleFragment;
    /**
     * Titles and fragments are parallel lists: index i of each gives the tab label and the page,
     * and the adapter is built from both.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private DateStatisticsPagerAdapter mDateStatisticsPagerAdapter;
    //当前选中的pagePosition
    private int currentPosition;
    /**
     * Set only by message 16 when its page index matches the visible page, and passed to the add
     * screen as "mDate"; stays null until such a message arrives.
     */
    private String selectDay;
    /**
     * -1 when the launching intent has no "orderId" extra; the same value goes to the fragments,
     * the web URL, the add screen, uploads and renewal queries.
     */
    private int orderId;
    /**
     * Holds the same key string that initData reads as a literal.
     */
    public static final String ORDER_ID = "orderId";

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored.
     */
    private int REQUEST_CODE = 1002;
    private AddMissionDialog addMissionDialog;
    /**
     * Last "is today" flag from message 16, stored whatever page sent it; when true the today
     * button is hidden on the week and month pages.
     */
    private boolean currentDay;

    @BindView(R.id.rl_renew_tip)
    RelativeLayout rlRenewTip;
    @BindView(R.id.tv_go_renew)
    TextView tvGoRenew;
    @BindView(R.id.tv_renew_days)
    TextView tvRenewDays;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMissionScheduleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mission_schedule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showLoading and hideLoading dereference this, so it must be created before the presenter
        // calls them.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        back.setOnClickListener(v -> finish());
        mTitles.add("周视图");
        mTitles.add("月视图");
        mTitles.add("年视图");
        orderId = getIntent().getIntExtra("orderId", -1);
        weekScheduleFragment1 = WeekScheduleFragment.newInstance();
        monthScheduleFragment = MonthScheduleFragment.newInstance();
        yearScheduleFragment = YearScheduleFragment.newInstance();
        // Each fragment receives the order id before the adapter is built from the list.
        weekScheduleFragment1.setData(orderId);
        monthScheduleFragment.setData(orderId);
        yearScheduleFragment.setData(orderId);
        mFragmentList.add(weekScheduleFragment1);
        mFragmentList.add(monthScheduleFragment);
        mFragmentList.add(yearScheduleFragment);
        mDateStatisticsPagerAdapter = new DateStatisticsPagerAdapter(getSupportFragmentManager(), mTitles, mFragmentList);
        viewPager.setAdapter(mDateStatisticsPagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // destroy and recreate pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page so message 16 can be filtered by index, then recomputes the
                // buttons for that page.
                currentPosition = position;
                setIvTodayVisiblity(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager creates one tab per adapter page; the loop then swaps each tab's view
        // for the custom layout and sets the label from mTitles.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < mDateStatisticsPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_schedule_activity);
            if (i == 0) {
                tab.getCustomView().setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
            textView.setText(mTitles.get(i));
        }
        // Sets the selected flag on both the custom view and its title so their selector states
        // follow the chosen tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        // Time's month counts from 0, so 1 is added: a month value of 0 shows as 1月.
        tvDate.setText((t.year) + "年" + (t.month + 1) + "月");
        tvWeek.setText(CalendarUtil.getWeekStr(t.weekDay));

        // The "jump_calendar" extra picks the start page, default 0. The buttons are set before
        // setCurrentItem because ViewPager does not fire onPageSelected when the page is already
        // current, as with 0.
        currentPosition = getIntent().getIntExtra("jump_calendar", 0);
        setIvTodayVisiblity(currentPosition);
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Makes the first onResume query renewal info unconditionally.
     */
    boolean isFirstLoad = true;

    /*****
     * 设置今日的显隐
     *
     * @param currentPosition
     */
    private void setIvTodayVisiblity(int currentPosition) {
        // The year page (index 2) hides both buttons. Otherwise the today button shows unless
        // currentDay, and the add button shows only if isHistory and showAddPlanBtn are both true.
        // Example: page 1, currentDay false, isHistory true, showAddPlanBtn false gives today
        // visible and add invisible. The parameter shadows the field of the same name.
        if (currentPosition == 2) {
            ivToday.setVisibility(View.INVISIBLE);
            ivAdd.setVisibility(View.INVISIBLE);
        } else {
            ivToday.setVisibility(currentDay ? View.INVISIBLE : View.VISIBLE);
            if (!isHistory) {
                ivAdd.setVisibility(View.INVISIBLE);
            } else {
                setIvAddVisible();
            }
        }
    }

    @OnClick({R.id.iv_today, R.id.tv_title_right, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                String url = (String) SpUtils.get(this, "service_program_url", "");
                // The order id is appended as a query parameter to the URL stored under
                // "service_program_url".
                url = url + "?orderId=" + orderId;
                WebViewActivity.OpenInstance(this, url, -1);
                break;
            case R.id.iv_today:
                int index = viewPager.getCurrentItem();
                // Message id 9 carries the current pager index so receivers can tell which page
                // the tap came from.
                EventBus.getDefault().post(new EventBusMessage(9, index));
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, AddMissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                bundle.putInt("orderId", orderId);
                bundle.putString("mDate", selectDay);
                // Opens the add screen in add mode with the order id, the last selected day
                // (possibly null) and a fixed page type of 2.
                bundle.putInt("currentPageType", 2);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
        }
    }

    /**
     * Reached only from onRequestPermissionsResult when every permission is granted. The dialog
     * hands back a bean whose info gets this order id before upload, and uploadDataSuccess
     * dismisses the dialog.
     */
    private void showDialog() {
        addMissionDialog = new AddMissionDialog(this);
        addMissionDialog.setOutSideTouchable(true);
        addMissionDialog.setDialogListener(new AddMissionDialog.DialogListener() {
            @Override
            public void getBean(MyMissionBean bean) {
                MyMissionBean.RetBean.InfoBean info = bean.getRet().getInfo();
                info.setOrderId(orderId);
                mPresenter.uploadData(info);
            }
        });
        addMissionDialog.showPopupWindow();
    }

    private ProgressDialogUtils mProgressDialogUtils;

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Starts true so the add button can show before any message 16 arrives.
     */
    private boolean isHistory = true;

    @Subscriber(tag = "mission_schedule")
    private void updateView(EventBusObject object) {
        // Any event on the "mission_schedule" tag switches to page 1, the month view.
        viewPager.setCurrentItem(1);
    }

    /*********
     * 点击日期change
     *
     * @param message
     */
    @Subscriber
    private void updateUser(EventBusMessage message) {
        if (message.getMessageId() == 4) {
            EventBusObject eventBusObject = (EventBusObject) message.getObj()[0];
            // The month is shown as received, without the +1 used for Time in initData, so the
            // sender's value must already count from 1.
            tvDate.setText((eventBusObject.getYear()) + "年" + (eventBusObject.getMonth()) + "月");
            tvWeek.setText(CalendarUtil.getWeekStr(eventBusObject.getWeek()));
        }
        /**********更新add图片的显示隐藏********/
        else if (message.getMessageId() == 16) {
            // Payload of message 16: [0] is-today flag, [1] selected day string, [2] history flag,
            // [3] sending page index. currentDay is stored for any index, but the other fields
            // apply only when the index is the visible page, so the other pages kept alive do not
            // override it.
            currentDay = (boolean) message.getObj()[0];
            boolean isHistoryValue = (boolean) message.getObj()[2];
            int index = (int) message.getObj()[3];
            Log.e(TAG, "updateUser: isCurrentDay index：" + index);
            if (index == currentPosition) {
                this.isHistory = isHistoryValue;
                selectDay = (String) message.getObj()[1];
                if (!isHistory) {
                    ivAdd.setVisibility(View.INVISIBLE);
                } else {
                    setIvAddVisible();
                }
                // On the current day the add button follows showAddPlanBtn alone, overriding the
                // history branch above. Example: isHistory false, currentDay true, showAddPlanBtn
                // true leaves the add button visible.
                if (currentDay) {
                    mIsShowToday = false;
                    setIvAddVisible();
                    ivToday.setVisibility(View.INVISIBLE);
                } else {
                    //页面不是当天，并且是在周视图和月视图时，显示今日按钮
                    if (currentPosition != 2) {
                        ivToday.setVisibility(View.VISIBLE);
                        mIsShowToday = true;
                    }
                }
            }
        } else if (message.getMessageId() == 36) {
            // Message 36 applies at once on any page and whatever isHistory is; later calls to
            // setIvAddVisible reuse the stored flag.
            showAddPlanBtn = (boolean) message.getObj()[0];
            if (showAddPlanBtn) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.INVISIBLE);
            }
        }
    }

    //是否显示添加按钮
    private boolean showAddPlanBtn = true;
    private boolean mIsShowToday = false;

    /**
     * Shows or hides the add button from showAddPlanBtn alone; callers decide beforehand whether
     * history or the page rules it out.
     */
    public void setIvAddVisible() {
        if (showAddPlanBtn) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void uploadDataSuccess() {
        ToastUtil.showShort(this, "保存成功");
        // The dialog exists only after showDialog has run, so the success toast can come with
        // nothing to dismiss.
        if (addMissionDialog != null) {
            addMissionDialog.dismiss();
        }
    }

    @Override
    public void showRenew(ShowRenewBean bean) {
        // A null bean or ret leaves the tip bar in whatever state it had.
        if (bean == null || bean.getRet() == null) {
            return;
        }
        if (bean.getRet().isRenew()) {
            rlRenewTip.setVisibility(View.VISIBLE);
            tvRenewDays.setText(bean.getRet().getText());
            // Each call replaces the listener, so a tap uses the target from the latest response.
            tvGoRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIJump.handleTargetBean(mContext, bean.getRet().getTarget());
                }
            });
        } else {
            rlRenewTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first resume, renewal info is queried again only while the tip bar is visible.
        // A refresh can then update its text or hide it, but a hidden bar stays hidden.
        if (isFirstLoad) {
            mPresenter.showRenew(orderId);
            isFirstLoad = false;
        } else {
            if (rlRenewTip.getVisibility() == View.VISIBLE) {
                mPresenter.showRenew(orderId);
            }
        }
    }

    /**
     * Returns true for a null or empty array; otherwise returns false at the first permission not
     * granted, and true if every one is granted.
     */
    private boolean checkMyPermission(String[] permissionArray) {
        if (permissionArray != null && permissionArray.length > 0) {
            for (String per : permissionArray) {
                if (ContextCompat.checkSelfPermission(MissionScheduleActivity.this, per)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            boolean isAllGranted = true;
            // An empty results array leaves isAllGranted true, so the dialog is shown.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 已全部开启所需要的
                showDialog();
            } else {
                // 存在未开启的权限,开启应用设置页
                openAppDetails();
            }
            return;
        }
    }

    /**
     * The message says recording needs external storage access. The positive button opens this
     * package's system app-details page with new-task, no-history and exclude-from-recents flags,
     * so that page is not kept in the back stack or recents. Cancel only closes the dialog.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("录音需要访问 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
