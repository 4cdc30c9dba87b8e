/*
 * Shows the screen where the user enters an SMS code sent to a phone number, runs a 60-second
 * resend countdown and passes the code to the presenter for checking. initData reads the phone
 * number and the next-page type from the launching Intent, starts the TimeCount timer and wires
 * the back, resend and code-entry listeners. Typing the fourth character triggers userCheckCode.
 * The View-contract method goToNextPage then opens ResetPwdActivity when the type is 1. The timer
 * field is shared by initData, the resend listener and onDestroy, which cancels it.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.PwdEditText;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerVerificSendCodeComponent;
import com.fennovel.portalapp.mvp.contract.login.VerificSendCodeContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.presenter.login.VerificSendCodePresenter;

/**
 * 验证码发送类
 */
public class VerificSendCodeActivity extends BaseActivity<VerificSendCodePresenter> implements VerificSendCodeContract.View {

    @BindView(R.id.et_code)
    PwdEditText etCode;

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;

    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Defaults to 1 when the Intent lacks the extra, and goToNextPage acts only on the value 1.
     */
    private int nextPageType; //下个页面跳转类型
    private String mPhone;//手机号码

    private ProgressDialogUtils progressDialogUtils;
    /**
     * Created in initData and set to null in onDestroy, so the resend listener and onDestroy rely
     * on initData having run first.
     */
    private TimeCount time;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerificSendCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verific_send_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);

        StatusBarUtil.setTranStatusBar(this, true);
        // 初始化Toolbar
        setTitle("");

        // A missing extra yields 1, the only value goToNextPage navigates on. mPhone is null if
        // its extra is absent, and Java string concatenation then shows it as the text "null".
        nextPageType = getIntent().getIntExtra("verific_code_next_page", 1);
        mPhone = getIntent().getStringExtra("verific_send_code_phone");

        // INVISIBLE, unlike GONE, still reserves the view's space in the layout.
        tvErrorTips.setVisibility(View.INVISIBLE);

        // Posts a type-1 event on the "login_activity_view" tag and closes this screen.
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusObject eventBusObject = new EventBusObject();
                eventBusObject.setLoginFragmentType(1);
                EventBusManager.getInstance().post(eventBusObject,"login_activity_view");
                finish();
            }
        });

        tvPhone.setText("短信验证码已发送至 +86 " + mPhone);

        // A total of 60 000 ms with 1 000 ms ticks gives the 60-second resend lockout. It starts
        // right away, matching the text above that says the code has already been sent.
        time = new TimeCount(60000, 1000);
        time.start();

        tvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start() restarts the countdown from 60 s, and onTick then makes this view
                // unclickable again until onFinish re-enables it.
                time.start();

                showLoading();
                //获取验证码
                mPresenter.sendCode(mPhone);
            }
        });

        etCode.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
                // Fires only when the length is exactly 4, so shorter input is ignored. For
                // example, typing 1, 2 and 3 does nothing, and typing 4 sends "1234" to
                // userCheckCode.
                if (pwd.length() == 4) {
                    showLoading();
                    //校验验证码
                    mPresenter.userCheckCode(mPhone, etCode.getText().toString());
                }
            }
        });
    }

    @Override
    public void goToNextPage() {
        // Any other type leaves this screen open and does nothing.
        if (nextPageType == 1) {
            Intent intent = new Intent(this, ResetPwdActivity.class);
            // Passes the entered code and the phone number on, under these extra keys, for
            // ResetPwdActivity.
            intent.putExtra("verific_send_code", etCode.getText().toString());
            intent.putExtra("verific_send_code_phone", mPhone);

            startActivity(intent);
            finish();
        }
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending callbacks, so onTick and onFinish do not update views of a
        // destroyed activity.
        time.cancel();
        time = null;
    }

    /**
     * An inner, non-static class, so its callbacks can reach the enclosing activity's
     * tvGetVerificationCode.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetVerificationCode.setText("重新发送");
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetVerificationCode.setClickable(false);
            // Integer division drops the fraction: 59 999 ms left displays 59s, and under 1 000 ms
            // left displays 0s.
            tvGetVerificationCode.setText("重新发送  " + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }
}
