/*
 * Second login step, which confirms a phone number with an SMS code. initData reads the phone and
 * password extras, asks the presenter to send a code at once, and starts a 60-second countdown
 * that locks the resend button. When the code field holds four characters, it asks the presenter
 * to log in with phone, code and password. The presenter reports back through addUserLoginSuccess
 * and the loading and message callbacks. Both ways out post an EventBusObject on the
 * "login_activity_view" tag, so the login screen can react before this one finishes.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.PwdEditText;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerDynamicCodeComponent;
import com.fennovel.portalapp.mvp.contract.login.DynamicCodeContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;
import com.fennovel.portalapp.mvp.presenter.login.DynamicCodePresenter;

public class DynamicCodeActivity extends BaseActivity<DynamicCodePresenter> implements DynamicCodeContract.View {

    /**
     * Intent extra keys the caller sets; initData reads both values once and keeps them for
     * sending codes and logging in.
     */
    public static final String DYNAMIC_PASSWORD = "PASSWORD";
    public static final String DYNAMIC_PHONE = "PHONE";
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    PwdEditText etCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    private ProgressDialogUtils progressDialogUtils;
    private String mPassword;
    private String mPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDynamicCodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("");

        mPhone = getIntent().getStringExtra(DYNAMIC_PHONE);
        mPassword = getIntent().getStringExtra(DYNAMIC_PASSWORD);
        // The first code is requested as soon as the screen opens, to match the countdown started
        // just below.
        mPresenter.sendDynamicCode(mPhone);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back posts type 1 on the "login_activity_view" tag, so the login screen shows
                // its code page again, and closes this screen.
                EventBusObject eventBusObject = new EventBusObject();
                eventBusObject.setLoginFragmentType(1);
                EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
                finish();
            }
        });
        tvPhone.setText("短信验证码已发送至 +86 " + mPhone);
        // 验证码按钮
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();//开始计时
        // Resend restarts the countdown before it asks for a new code, and the tick callback makes
        // the button unclickable again for the next 60 seconds.
        tvGetVerificationCode.setOnClickListener(view -> {
            time.start();
            mPresenter.sendDynamicCode(mPhone);
        });

        etCode.setOnTextChangeListener((pwd) -> {
            // This runs on every text change, so a login request goes out each time the field
            // reaches exactly four characters, for example after the last digit is deleted and
            // typed again.
            if (pwd.length() == 4) {
                mPresenter.addUserLogin(mPhone, etCode.getText().toString(), mPassword);
            }
        });
    }

    @Override
    public void addUserLoginSuccess(UserLoginInfoBean response) {
        // Nickname, phone, token, IM token and IM account are saved to shared preferences before
        // type 4 tells the login screen that login succeeded.
        SpUtils.put(mContext, "user_nick_name", response.getNickname());
        SpUtils.put(mContext, "user_phone", response.getPhone());
        SpUtils.put(mContext, "user_token", response.getToken());
        SpUtils.put(mContext, "user_im_token", response.getImToken());
        SpUtils.put(mContext, "user_im_account", response.getImAccount());
        EventBusObject eventBusObject = new EventBusObject();
        eventBusObject.setLoginFragmentType(4);
        EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
        finish();
    }

    @Override
    public void showLoading() {
        progressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        progressDialogUtils.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // showMessage and launchActivity reject null through Preconditions before they pass the
        // value on.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops onTick and onFinish from touching the button views after
        // the screen is gone.
        time.cancel();
        time = null;
    }

    /**
     * 动态验证码定时器
     */
    private TimeCount time;

    /**
     * Drives the resend button label. Each tick shows the whole seconds left, truncated: with
     * 59,400 ms left it shows 59s. onFinish restores the plain label and makes the button
     * clickable.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetVerificationCode.setText("重新发送");
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText("重新发送  " + (millisUntilFinished / 1000) + "s");
        }
    }

}
