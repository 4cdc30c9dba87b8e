/*
 * Shows and edits one customer's withdrawal limits: an overall status switch, day, week and month
 * amounts that each have their own on/off switch, and a link to temporary increases. The customer
 * id comes from the launch extras, the presenter fetches the detail, and getCustomerDetailSuccess
 * copies it into fields and views. Switch taps and amount dialogs send update requests through the
 * presenter. The response callbacks read the shared type and isTypeOpen fields to find which row
 * changed, update it, and fetch the detail again. Flags use 1 for closed and any other value,
 * normally 2, for open.
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerSettingLimitDetailActivityComponent;
import com.fennovel.portalapp.mvp.contract.SettingLimitDetailActivityContract;
import com.fennovel.portalapp.mvp.model.entity.CustomerDetailBean;
import com.fennovel.portalapp.mvp.presenter.SettingLimitDetailActivityPresenter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SetQuotaDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SettingLimitDateDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description:    设置限额详情
 */
public class SettingLimitDetailActivity extends BaseActivity<SettingLimitDetailActivityPresenter> implements SettingLimitDetailActivityContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_money_day)
    TextView tvMoneyDay;
    @BindView(R.id.cb2)
    ImageView checkBox2;
    @BindView(R.id.tv_money_week)
    TextView tvMoneyWeek;
    @BindView(R.id.tv_3)
    TextView tvWeekDesc;
    @BindView(R.id.tv_money_month)
    TextView tvMoneyMonth;
    @BindView(R.id.cb1)
    ImageView checkBox1;
    @BindView(R.id.cb3)
    ImageView checkBox3;
    @BindView(R.id.cb4)
    ImageView checkBox4;
    @BindView(R.id.tv_4)
    TextView tvMonthDesc;
    @BindView(R.id.tv_2)
    TextView tvDayDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_desc_day)
    TextView tvDescDay;
    @BindView(R.id.tv_desc_week)
    TextView tvDescWeek;
    @BindView(R.id.tv_desc_month)
    TextView tvDescMonth;
    private ProgressDialogUtils mProgressDialogUtils;

    private SetQuotaDialog setQuotaDialog;
    private int id;
    private int status;
    private int isOpen;
    /**
     * type picks the row being changed: 0 day, 1 week, 2 month, 4 the overall status switch. It is
     * set on tap and read again when the server answers, so a response is applied to whichever row
     * was tapped last.
     */
    private int type = 0;
    /**
     * Suffixes written after the amount in the day, week and month rows.
     */
    private String dayText = "元/日>";
    private String weekText = "元/周>";
    private String monthText = "元/月>";
    /**
     * Last amounts and open flags loaded from the server; the ordering checks compare new or
     * stored values against these.
     */
    private double dayMoney;
    private double weekMoney;
    private double monthMoney;
    private int isDayOpen;
    private int isWeekOpen;
    private int isMonthOpen;
    /**
     * Tells updateLimitSuccess whether the last request toggled a switch (true) or changed an
     * amount (false).
     */
    private boolean isTypeOpen = false;
    /**
     * Holds the amount chosen in the dialog until the reply arrives, when updateLimitSuccess
     * writes it into the labels.
     */
    private BigDecimal mMoney;
    private boolean isGetDataSuccess;
    /**
     * Read from the detail response and passed to the temporary increase screen; it stays 0 until
     * the detail has loaded.
     */
    private int parentId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingLimitDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_limit_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        setTitle("限额设置");
        StatusBarUtil.setTranStatusBar(this, true);
        if (getIntent() != null) {
            // -1 marks a missing id; then no detail request is made and the labels keep their
            // layout defaults.
            id = getIntent().getExtras().getInt("id", -1);
        }
        if (id != -1) {
            mPresenter.getCustomerLimitDetail(id + "");
        }
    }

    @OnClick({R.id.iv_question, R.id.rl_temporary_increase, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.cb1,R.id.cb2,R.id.cb3,R.id.cb4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_question: {
                showQuestionDialog();
            }
            break;
            case R.id.rl_temporary_increase: {
                //临时提额
                Intent intent = new Intent(this, TemporaryIncreaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parentId", parentId);
                intent.putExtras(bundle);
                launchActivity(intent);
            }
            break;
            case R.id.rl_1: {
                // 每日提额
                type = 0;
                showDialog("设置每日提现额度", tvMoneyDay, dayText);
            }
            break;
            case R.id.rl_2: {
                type = 1;
                showDialog("设置每周提现额度", tvMoneyWeek, weekText);
            }
            break;
            case R.id.rl_3: {
                type = 2;
                showDialog("设置每月提现额度", tvMoneyMonth, monthText);
            }
            break;
            case R.id.cb1:
                type = 4;
                // The new status is computed locally and sent. It and the icon only change once
                // the server confirms.
                mPresenter.getCustomerLimitUpdateLimit(id + "", (status == 1 ? 2 : 1) + "");
                break;
            case R.id.cb2:
                // Switch rows reuse type so setDayWeekMonthOpen can pick the request key and
                // ordering check, and they pass the current flag to be flipped.
                type = 0;
                setDayWeekMonthOpen(isDayOpen);
                break;
            case R.id.cb3:
                type = 1;
                setDayWeekMonthOpen(isWeekOpen);
                break;
            case R.id.cb4:
                type = 2;
                setDayWeekMonthOpen(isMonthOpen);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出提额说明
     */
    private void showQuestionDialog() {
        SettingLimitDateDialog settingLimitDateDialog = new SettingLimitDateDialog(this);
        settingLimitDateDialog.showPopupWindow();
    }

    /**
     * Opens the amount dialog for one row. On confirm it builds a request with id, current status
     * and the amount under the key chosen by type. It rejects amounts that break day ≤ week ≤
     * month against limits whose switch is open, then shows the amount with special and sends the
     * request with isTypeOpen false.
     */
    private void showDialog(String title, TextView textView, String special) {
        setQuotaDialog = new SetQuotaDialog(this);
        setQuotaDialog.setTitle(title);
        setQuotaDialog.setOnClickListener(new SetQuotaDialog.OnClickListener() {
            @Override
            public void onClick(BigDecimal money) {
                isTypeOpen = false;
                mMoney = money;
                Map<String, String> map = new HashMap<>();
                map.put("id",  id + "");
                map.put("status", status + "");
                setDayType(map);
                // Example: week limit 500 with isWeekOpen 2 and a day entry of 600 gives 600 >
                // 500, so a toast shows and no request is sent; with the week switch closed the
                // same entry goes through.
                double doubleMoney = mMoney.doubleValue();
                if (type == 0) {
                    if (doubleMoney > weekMoney && isWeekOpen == 2) {
                        ToastUtil.showShort(SettingLimitDetailActivity.this, "当前金额大于每周金额设置");
                        return;
                    }

                    if (doubleMoney > monthMoney && isMonthOpen == 2) {
                        ToastUtil.showShort(SettingLimitDetailActivity.this, "当前金额大于每月金额设置");
                        return;
                    }

                } else if (type == 1) {

                    if (doubleMoney < dayMoney && isDayOpen == 2) {
                        ToastUtil.showShort(SettingLimitDetailActivity.this, "当前金额小于每日金额设置");
                        return;
                    }
                    if (doubleMoney > monthMoney && isMonthOpen == 2) {
                        ToastUtil.showShort(SettingLimitDetailActivity.this, "当前金额大于每月金额设置");
                        return;
                    }

                } else if (type == 2) {

                    if (doubleMoney < dayMoney && isDayOpen == 2) {
                        ToastUtil.showShort(SettingLimitDetailActivity.this, "当前金额小于每日金额设置");
                        return;
                    }
                    if (doubleMoney < weekMoney && isWeekOpen == 2) {
                        ToastUtil.showShort(SettingLimitDetailActivity.this, "当前金额小于每周金额设置");
                        return;
                    }

                }

                // The label changes before the reply; updateLimitSuccess writes it again on
                // success, and the detail refetch then replaces it with the server value.
                textView.setText(mMoney + special);
                mPresenter.getCustomerLimitUpdateLimit(map, isTypeOpen );
            }
        });
        setQuotaDialog.showPopupWindow();
    }

    /**
     * Adds the amount as dayMoney, weekMoney or monthMoney according to type; for any other type
     * nothing is added.
     */
    private void setDayType(Map<String, String> map) {
        if (type == 0) {
            map.put("dayMoney", mMoney + "");
        } else if (type == 1) {
            map.put("weekMoney", mMoney + "");
        } else if (type == 2) {
            map.put("monthMoney", mMoney + "");
        }
    }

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
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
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
    public void updateLimitSuccess() {
        // An amount change rewrites the chosen row's label and description from mMoney. A switch
        // change flips the local flag between 1 and 2 and updates its icon. In both cases the
        // detail is fetched again so every field ends up matching the server.
        if (!isTypeOpen) {
            if (type == 0) {
                tvMoneyDay.setText(mMoney + dayText);
                tvDescDay.setText("服务师每日最多领用" + mMoney + "元");
            } else if (type == 1) {
                tvMoneyWeek.setText(mMoney + weekText);
                tvDescWeek.setText("服务师每周最多领用" + mMoney + "元");
            } else if (type == 2) {
                tvMoneyMonth.setText(mMoney + monthText);
                tvDescMonth.setText("服务师每月最多领用" + mMoney + "元");
            }

        } else {
            if (type == 0) {
                if (isDayOpen == 1) {
                    isDayOpen = 2;
                } else {
                    isDayOpen = 1;
                }
                checkBox2.setImageResource(isDayOpen == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);
            } else if (type == 1) {
                if (isWeekOpen == 1) {
                    isWeekOpen = 2;
                } else {
                    isWeekOpen = 1;
                }
                checkBox3.setImageResource(isWeekOpen == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);
            } else if (type == 2) {
                if (isMonthOpen == 1) {
                    isMonthOpen = 2;
                } else {
                    isMonthOpen = 1;
                }
                checkBox4.setImageResource(isMonthOpen == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);
            }

        }
        mPresenter.getCustomerLimitDetail(id + "");

    }

    @Override
    public void updateLimitSuccessTop() {
        // status is flipped here, after the server accepted the change. The new value is posted
        // with the id so other subscribers can update.
        status = status == 1 ? 2 : 1;
        EventBus.getDefault().post(new EventBusMessage(1,id,status));
        checkBox1.setImageResource(status == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);
        mPresenter.getCustomerLimitDetail(id + "");
    }

    @Override
    public void getCustomerDetailSuccess(BaseResponse baseResponse) {
        // The response must be a CustomerDetailBean with ret and detail set. Every stored amount,
        // flag and status is replaced, so later checks use the server's values.
        CustomerDetailBean bean = (CustomerDetailBean) baseResponse;
        CustomerDetailBean.RetBean.DetailBean detailBean = bean.getRet().getDetail();
        status = detailBean.getStatus();
        dayMoney = detailBean.getDayMoney();
        weekMoney = detailBean.getWeekMoney();
        monthMoney = detailBean.getMonthMoney();
        isDayOpen = detailBean.getIsDayOpen();
        isWeekOpen = detailBean.getIsWeekOpen();
        isMonthOpen = detailBean.getIsMonthOpen();
        tvNum.setText(detailBean.getNum() + "条有效提额");

        // The presenter's doubleToString formats each amount before the suffix is added.
        tvMoneyDay.setText(mPresenter.doubleToString(dayMoney) + dayText);
        tvMoneyWeek.setText(mPresenter.doubleToString(weekMoney) + weekText);
        tvMoneyMonth.setText(mPresenter.doubleToString(monthMoney) + monthText);

        tvDescDay.setText("服务师每日最多领用" + mPresenter.doubleToString(dayMoney) + "元");
        tvDescWeek.setText("服务师每周最多领用" + mPresenter.doubleToString(weekMoney) + "元");
        tvDescMonth.setText("服务师每月最多领用" + mPresenter.doubleToString(monthMoney) + "元");

        // 1 shows the closed icon; any other value shows the open one.
        checkBox1.setImageResource(status == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);

        checkBox2.setImageResource(isDayOpen == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);
        checkBox3.setImageResource(isWeekOpen == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);
        checkBox4.setImageResource(isMonthOpen == 1 ? R.drawable.icon_switch_close : R.drawable.icon_switch_open);

        parentId = detailBean.getTarget().getMapParam().getParentId();

        isGetDataSuccess = true;

    }

    /**
     * Toggles the open switch of the row given by type. Before sending, it checks that row's
     * stored amount against the other open limits with the same day ≤ week ≤ month rules as the
     * dialog. It uses stored amounts because no new amount is entered, and the check runs for both
     * opening and closing.
     */
    private void setDayWeekMonthOpen(int isOpen) {
        if (type == 0) {
            if (isWeekOpen == 2 && dayMoney > weekMoney) {
                ToastUtil.showShort(this, "当前金额大于每周金额设置");
                return;
            }
            if (isMonthOpen == 2 && dayMoney > monthMoney) {
                ToastUtil.showShort(this, "当前金额大于每月金额设置");
                return;
            }
        } else if (type == 1) {
            // Example: day 300 with its switch open and week 200 gives 200 < 300, so toggling the
            // week switch is refused with a toast.
            if (isDayOpen == 2 && weekMoney < dayMoney) {
                ToastUtil.showShort(this, "当前金额小于每日金额设置");
                return;
            }
            if (isMonthOpen == 2 && weekMoney > monthMoney) {
                ToastUtil.showShort(this, "当前金额大于每月金额设置");
                return;
            }
        } else if (type == 2) {
            if (isDayOpen == 2 && monthMoney < dayMoney) {
                ToastUtil.showShort(this, "当前金额小于每日金额设置");
                return;
            }
            if (isWeekOpen == 2 && monthMoney < weekMoney) {
                ToastUtil.showShort(this, "当前金额小于每周金额设置");
                return;
            }
        }

        isTypeOpen = true;
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // 1 becomes 2, and any other value becomes 1. The local flag and icon change only in
        // updateLimitSuccess.
        int newOpen = isOpen == 1 ? 2 : 1;
        String key = getKeyName();
        map.put(key, newOpen + "");
        mPresenter.getCustomerLimitUpdateLimit(map, isTypeOpen);
    }

    /**
     * Maps type 0, 1 and 2 to the request key and gives an empty string otherwise; its only caller
     * runs after type has been set to 0, 1 or 2.
     */
    private String getKeyName() {
        String key = "";
        if (type == 0) {
            key = "isDayOpen";
        } else if (type == 1) {
            key = "isWeekOpen";
        } else if (type == 2) {
            key = "isMonthOpen";
        }
        return key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Routes the same ids as the click handler, but for cb1 it flips status here before
        // sending it.
        switch (buttonView.getId()) {
            case R.id.cb1:
                if (status == 1) {
                    status = 2;
                } else {
                    status = 1;
                }
                mPresenter.getCustomerLimitUpdateLimit(id + "", status + "");
                break;
            case R.id.cb2:
                type = 0;
                setDayWeekMonthOpen(isDayOpen);
                break;
            case R.id.cb3:
                type = 1;
                setDayWeekMonthOpen(isWeekOpen);
                break;
            case R.id.cb4:
                type = 2;
                setDayWeekMonthOpen(isMonthOpen);
                break;
            default:
                break;
        }
    }

    @Subscriber
    private void updateUser(EventBusMessage message) {
        // Only message id 30 triggers a refetch, and only when a valid id was received.
        if(message.getMessageId() == 30){
            if(id!=-1){
                mPresenter.getCustomerLimitDetail(id + "");
            }
        }
    }
}
