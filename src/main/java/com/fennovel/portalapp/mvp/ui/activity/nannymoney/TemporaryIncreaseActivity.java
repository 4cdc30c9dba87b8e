/*
 * Shows the temporary credit-limit entries for one parent id taken from the launching intent, and
 * lets the user add new ones or update existing ones. All loading goes through getData: initData,
 * pull-to-refresh, load-more and the save and update success callbacks each call it. The right
 * title button opens a settings dialog, and that dialog's time button opens a five-column wheel
 * picker. The picker writes the chosen start and end month and day back into the dialog. The
 * dialog's confirm then sends parentId, type, price and both dates to the presenter, while tapping
 * a list row with status 2 opens a separate dialog that sends that row's id with "3".
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder4;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener4;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener4;
import com.bigkoo.pickerview.view.OptionsPickerView4;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.jess.arms.base.BaseListActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerTemporaryIncreaseComponent;
import com.fennovel.portalapp.mvp.contract.TemporaryIncreaseContract;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;
import com.fennovel.portalapp.mvp.presenter.TemporaryIncreasePresenter;
import com.fennovel.portalapp.mvp.ui.adapter.TemporaryIncreaseAdapter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.TemporaryIncreaseDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.TemporaryIncreaseSetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class TemporaryIncreaseActivity extends BaseListActivity<CustomerLimitTemporaryLimitListBean.RetBean.ListBean, TemporaryIncreasePresenter> implements TemporaryIncreaseContract.View {
    @BindView(R.id.tv_m_title)
    TextView tvMTitle;

    /**
     * Created in getAdapter over datas; item clicks index into its getData() to find the tapped
     * row.
     */
    private TemporaryIncreaseAdapter mAdapter;

    /**
     * Backing list handed to the adapter; created in initRecyclerView during initData and cleared
     * in addDataSuccess before the reload.
     */
    private List<CustomerLimitTemporaryLimitListBean.RetBean.ListBean> datas;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Rebuilt on every showTimeSelectDialog call; the picker's own listeners read this field back
     * to fetch rebuilt day lists and to dismiss it.
     */
    private OptionsPickerView4 pvOptions4;
    //一开始请求数据的父类的id
    private int parentId;
    /**
     * Created on first use and reused; showDialog replaces its item and its click listener on each
     * opening.
     */
    private TemporaryIncreaseDialog temporaryIncreaseDialog;
    /**
     * Replaced by a new dialog each time settings open; the picker's confirm writes the dates into
     * whichever instance is current.
     */
    private TemporaryIncreaseSetDialog temporaryIncreaseSetDialog;
    //年份
    private int year = -1;
    /**
     * Index of the month last chosen in each month column, so a day column is rebuilt only when
     * its month changes. Both are set back to 0 each time the picker is opened, matching its
     * default columns.
     */
    private int currentStartMonthIndex = 0;
    private int currentEndMonthIndex = 0;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onEmptyCallback(boolean isempty) {
        super.onEmptyCallback(isempty);
        if (isempty) {
            tvMTitle.setVisibility(View.GONE);
        } else {
            tvMTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTemporaryIncreaseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_temporary_increase;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        setTitle("临时提额");
        StatusBarUtil.setTranStatusBar(this, true);
        //获取intent的数据
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key yields -1, but with no extras at all parentId keeps its default 0;
                // it is later sent as a string, so 12 becomes "12".
                parentId = bundle.getInt("parentId", -1);
            }
        }
        tvRight.setVisibility(View.VISIBLE);
        initRecyclerView();
        getData(true);
    }

    /**
     * sh is passed through unchanged: true from initData, refresh and successful saves, false only
     * from load-more.
     */
    private void getData(boolean sh) {
        mPresenter.getCustomerLimitTemporaryLimitList(parentId + "", sh);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            showSettingDialog();
        }
    }


    private void initRecyclerView() {
        datas = new ArrayList<>();
    }

    private void showDialog(CustomerLimitTemporaryLimitListBean.RetBean.ListBean listBean) {

        if (temporaryIncreaseDialog == null) {
            temporaryIncreaseDialog = new TemporaryIncreaseDialog(this);
        }
        temporaryIncreaseDialog.setdata(listBean);
        temporaryIncreaseDialog.setOnClick(new TemporaryIncreaseDialog.onClick() {
            @Override
            public void onClick(int id) {
                // Sends the row id with the fixed code "3"; success comes back through
                // updateTemporaryLimitSuccess, which reloads the list.
                mPresenter.postCustomerLimitUpdateTemporaryLimit(id + "", "3");
            }


        });
        temporaryIncreaseDialog.showPopupWindow();
    }

    private void showSettingDialog() {
        // Reads the calendar year only on the first opening; later openings reuse the cached year
        // that the picker passes to setTime.
        getCurrentYear();
        temporaryIncreaseSetDialog = new TemporaryIncreaseSetDialog(this);


        temporaryIncreaseSetDialog.setOnClickListener(new TemporaryIncreaseSetDialog.OnClickListener() {
            @Override
            public void onClick(double v, int limitEnum) {
                // A missing start time is reported before the amount is checked, and either
                // failure returns with the dialog left open; the end time is not checked
                // separately.
                if (TextUtils.isEmpty(temporaryIncreaseSetDialog.getStartTime())) {
                    ToastUtil.showShort(TemporaryIncreaseActivity.this, "请选择时间段");
                    return;
                }
                if (v <= 0) {
                    ToastUtil.showShort(TemporaryIncreaseActivity.this, "请输入有效的金额");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("parentId", parentId + "");
                map.put("type", limitEnum + "");
                // The double is joined with Java's default formatting, so an amount of 500 is sent
                // as "500.0"; limitEnum becomes the type string the same way.
                map.put("price", v + "");
                map.put("dateFrom", temporaryIncreaseSetDialog.getStartTime());
                map.put("dateTo", temporaryIncreaseSetDialog.getEndTime());
                mPresenter.postCustomerLimitSaveTemporaryLimit(map);
                // The dialog closes as soon as the request is handed to the presenter; the result
                // reaches the activity through the view callbacks.
                temporaryIncreaseSetDialog.dismiss();
            }

            @Override
            public void onclick(int id) {
                showTimeSelectDialog();
            }
        });
        temporaryIncreaseSetDialog.showPopupWindow();
    }

    /**
     * 设置当前的年份
     */
    private void getCurrentYear() {
        if (year == -1) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }

    }

    private void showTimeSelectDialog() {
        // The start and end pairs share the presenter's month list and default day list; both
        // index fields go back to 0 because each call builds a fresh picker at its first entries.
        List<Integer> monthData = mPresenter.getMonthData();
        List<Integer> dayData = mPresenter.getDayData();
        currentStartMonthIndex = 0;
        currentEndMonthIndex = 0;


        // The select listener validates and applies the range, the change listener swaps day lists
        // when a month wheel moves, and the builder options set layout, labels and colours.
        pvOptions4 = new OptionsPickerBuilder4(TemporaryIncreaseActivity.this, new OnOptionsSelectListener4() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, int options4, int options5, View v) {
                // When the picker reports no list for a day column, the default dayData is used so
                // options2 and options5 still map to a day value.
                List<Integer> mData2 = pvOptions4.getMonthData2();
                List<Integer> mData5 = pvOptions4.getMonthData5();
                if (mData2 == null) {
                    mData2 = dayData;
                }
                if (mData5 == null) {
                    mData5 = dayData;
                }
                LogUtils.debugInfo("11选择后的数据是：" + monthData.get(options1) + "  " + mData2 + "  "
                        + monthData.get(options4) + "  " + mData5);
                // Months are compared first: start month 3 with end month 2 gives 3 > 2, so a
                // toast is shown and the picker stays open.
                if (monthData.get(options1) > monthData.get(options4)) {
                    ToastUtil.showShort(mContext, "请选择合适的时间段");
                    return;
                }
                // Both dates take TimeUtil.getYear(), so a range cannot cross a year; same-month
                // cases such as start 3/20 and end 3/10 pass the month check and are left to
                // isDateOneBigger.
                String timeStart = TimeUtil.getYear() + "-" + TimeUtil.getFormatText(monthData.get(options1)) + "-"
                        + TimeUtil.getFormatText(mData2.get(options2));
                String timeEnd = TimeUtil.getYear() + "-" + TimeUtil.getFormatText(monthData.get(options4)) + "-"
                        + TimeUtil.getFormatText(mData5.get(options5));

                boolean dateOneBigger = TimeUtil.isDateOneBigger(timeStart, timeEnd);
                if (dateOneBigger) {
                    ToastUtil.showShort(mContext, "请选择合适的时间段");
                } else {

                    // Only a range that passes both checks reaches the settings dialog, together
                    // with the cached year; the picker then closes.
                    temporaryIncreaseSetDialog.setTime(
                            monthData.get(options1),
                            mData2.get(options2),
                            monthData.get(options4),
                            mData5.get(options5), year);
                    pvOptions4.dismiss();
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener4() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3, int options4, int options5) {

                // Index 0 uses the default day list; any other start month gets 1..N where N is
                // TimeUtil.getMonthOfDay(month), so N = 30 gives thirty entries in column 2.
                // Comparing with currentStartMonthIndex avoids rebuilding the column when only a
                // day wheel moved.
                if (options1 != 0 && options1 != currentStartMonthIndex) {
                    currentStartMonthIndex = options1;
                    Log.e(TAG, "onOptionsSelectChanged22: currentStartMonthIndex ：" + currentStartMonthIndex);
                    int monthIndex = monthData.get(options1);
                    int monthOfDay = TimeUtil.getMonthOfDay(monthIndex);
                    List<Integer> mData = new ArrayList<>();
                    for (int i = 1; i < (monthOfDay + 1); i++) {
                        mData.add(i);
                    }
                    pvOptions4.setNPicker(mData, 2);
                } else if (options1 == 0 && currentStartMonthIndex != 0) {
                    currentStartMonthIndex = options1;
                    Log.e(TAG, "onOptionsSelectChanged11: currentStartMonthIndex ：" + currentStartMonthIndex);
                    pvOptions4.setNPicker(dayData, 2);
                    pvOptions4.resetOption1Position();
                } else if (options1 == 0 && currentStartMonthIndex == 0) {
                    pvOptions4.setNPicker(dayData, 2);
                }
                Log.e(TAG, "options1 ：" + options1 + "  currentStartMonthIndex:" + currentStartMonthIndex);
                // Same rules for the end pair using currentEndMonthIndex and column 5; both pairs
                // are evaluated on every change event, whichever wheel moved.
                if (options4 != 0 && options4 != currentEndMonthIndex) {
                    currentEndMonthIndex = options4;
                    Log.e(TAG, "onOptionsSelectChanged22: currentStartMonthIndex ：" + currentEndMonthIndex);
                    int monthIndex = monthData.get(options4);
                    int monthOfDay = TimeUtil.getMonthOfDay(monthIndex);
                    List<Integer> mData = new ArrayList<>();
                    for (int i = 1; i < (monthOfDay + 1); i++) {
                        mData.add(i);
                    }
                    pvOptions4.setNPicker(mData, 5);
                } else if (options4 == 0 && currentEndMonthIndex != 0) {
                    currentEndMonthIndex = options4;
                    Log.e(TAG, "onOptionsSelectChanged11: currentStartMonthIndex ：" + currentEndMonthIndex);
                    pvOptions4.setNPicker(dayData, 5);
                    pvOptions4.resetOption5Position();
                } else if (options4 == 0 && currentEndMonthIndex == 0) {
                    pvOptions4.setNPicker(dayData, 5);
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions4.dismiss();
            }
        }).setItemVisibleCount(7)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor("#2bff8f1f"))
                .setDividerType(WheelView.DividerType.FILL)
                .setEnd()
                .isDialog(true)
                .setStart()
                .setLabels("月", "日", "", "月", "日")
                .setTitleText("选择选项时段")
                .setTitleSize(18)
                .setCancelColor(UIUtils.getColor(R.color.color_ffff8f1f))
                .setSubmitColor(UIUtils.getColor(R.color.color_ffff8f1f))
                .build();

        // The middle column holds a single fixed entry with an empty label between the start and
        // end pairs; neither listener reads its index.
        List<String> mData4 = new ArrayList<>();
        mData4.add("一");
        pvOptions4.setNPicker(monthData, dayData, mData4, monthData, dayData);

        pvOptions4.show();
    }


    @Override
    public void showLoading() {
        // Shows the progress dialog obtained in initData; hideLoading dismisses that same
        // instance.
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
    public void showErrorMsg(String message) {
        // Errors appear as a short toast, while showMessage uses a snackbar instead.
        ToastUtil.showShort(mContext, message);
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
    public void showListBean(BaseResponse baseResponse) {

    }

    @Override
    public void addDataSuccess() {
        // Clearing first drops stale rows before page one reloads; message code 30 is posted so
        // other EventBus subscribers can react to a newly saved limit.
        datas.clear();
        getData(true);
        EventBus.getDefault().post(new EventBusMessage(30));
    }

    @Override
    public void updateTemporaryLimitSuccess() {
        // Reloads the first page so the changed status is shown.
        getData(true);
    }


    @Override
    public void onDataRefresh() {
        getData(true);
    }

    @Override
    public void onDataLoadMore() {
        // Load-more is the only caller that passes false.
        getData(false);
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public boolean enableMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter<CustomerLimitTemporaryLimitListBean.RetBean.ListBean, BaseViewHolder> getAdapter() {
        // Built over the datas list from initRecyclerView; only rows whose getTemporaryStatus() is
        // 2 respond to a tap, opening the update dialog with that row.
        mAdapter = new TemporaryIncreaseAdapter(datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mAdapter.getData().get(position).getTemporaryStatus() == 2) {
                    CustomerLimitTemporaryLimitListBean.RetBean.ListBean item = mAdapter.getData().get(position);
                    showDialog(item);
                }
            }

        });
        // Load-more fires automatically at the end of the list, but the next line turns it off
        // while the loaded rows do not fill a page.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当不满一页时，是否打开自动加载
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        return mAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {

        return new LinearLayoutManager(mContext);
    }


}
