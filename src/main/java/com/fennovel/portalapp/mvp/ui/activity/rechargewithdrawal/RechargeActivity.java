/*
 * Lets the user enter a top-up amount and pays it through the WeChat SDK in two server steps. A
 * tap on the pay button parses the input into money and asks the presenter for a trade number. The
 * callback getTradeNoSuccess then requests charge data for the same amount and that trade number.
 * getCustomerPayWxChargeSuccess copies the returned payment fields into a PayReq and sends it to
 * WeChat. An event bus message with id 3 shows a success dialog with the amount and clears the
 * input, so money is the state these steps share.
 */
package com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerRechargeComponent;
import com.fennovel.portalapp.mvp.contract.RechargeContract;
import com.fennovel.portalapp.mvp.model.entity.GetTradeNoBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxChargeBean;
import com.fennovel.portalapp.mvp.presenter.RechargePresenter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.RechargeSuccessDialog;

import org.simple.eventbus.Subscriber;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Created in initData; showLoading and hideLoading use it, so neither may run before initData.
     */
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Replaced with a new client each time charge data arrives.
     */
    public IWXAPI msgApi;
    /**
     * Last amount parsed from the input. getTradeNoSuccess, the charge request and the success
     * dialog all read it again, so a newer click changes what pending callbacks use.
     */
    private double money;

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter, which
     * every later presenter call depends on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRechargeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout; returning the id is all this method does.
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("充值");
    }

    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // The input is trimmed, so text made only of spaces counts as empty and gets the
                // first toast.
                String trim = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.showShort(this, "请输入金额");
                    return;
                }
                try {
                    // For example, "12.50" parses to 12.5; text that is not a number gets the
                    // second toast and stops here.
                    money = Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(this, "请输入正确的金额");
                    return;
                }

                // String concatenation uses Double.toString, so 12.5 is sent as "12.5" and 10 is
                // sent as "10.0".
                mPresenter.getCustomerPayGetTradeNo("" + money);
                break;
            default:
                break;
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
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getTradeNoSuccess(GetTradeNoBean baseResponse) {
        // When ret is null the chain stops here without a message, and no charge request is made.
        GetTradeNoBean.RetBean data = baseResponse.getRet();
        if (data != null) {
            String outTrade = data.getOutTrade();
            // Reuses the money field instead of reading the input again, so both requests carry
            // the same amount string.
            mPresenter.getCustomerPayWxCharge("" + money, outTrade);
        }

    }

    @Override
    public void getCustomerPayWxChargeSuccess(PayWxChargeBean baseResponse) {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The request is built on every call, but it is sent only when both data and payData are
        // present.
        PayReq req = new PayReq();
        PayWxChargeBean.RetBean data = baseResponse.getData();
        if (data != null) {
            PayWxChargeBean.RetBean.PayDataBean payData = data.getPayData();
            if (payData != null) {
                req.appId = payData.getAppid();
                req.partnerId = payData.getPartnerid();
                req.prepayId = payData.getPrepayid();
                // Unlike the other fields, this package value is a fixed constant and does not
                // come from the server.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = payData.getNoncestr();
                req.timeStamp = payData.getTimestamp();
                req.sign = payData.getSign();
                // Hands the filled request to the WeChat app. The outcome comes back later through
                // the event bus, not through this method.
                msgApi.sendReq(req);
            }
        }


    }

    //充值成功通知
    @Subscriber
    private void updateUser(EventBusMessage messageEvent) {
        // Only message id 3 is handled; every other id is ignored.
        if (messageEvent.getMessageId() == 3) {
            //充值成功
            RechargeSuccessDialog rechargeSuccessDialog = new RechargeSuccessDialog(this);
            // Shows the amount from the most recent pay click, formatted the same way as the
            // request, for example "12.5".
            rechargeSuccessDialog.setMoney("" + money);
            rechargeSuccessDialog.showPopupWindow();
            etMoney.setText("");

        }
    }
}
