/*
 * First screen of the forget or change password flow. The user types a phone number, and the send
 * code button becomes usable only when the number is eleven characters long. Tapping the button
 * shows the loading dialog and asks the presenter to send a code. goToVerificCode, a view
 * callback, opens VerificSendCodeActivity with that phone. An event of type 3 on the
 * login_activity_view tag closes this screen.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.ClearEditText;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerForgetPwdComponent;
import com.fennovel.portalapp.mvp.contract.login.ForgetPwdContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.presenter.login.ForgetPwdPresenter;

import org.simple.eventbus.Subscriber;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    /**
     * Values of the forget_pwd_type extra. Only TYPE_RESET changes the heading; any other value,
     * or a missing extra, shows the forget password heading.
     */
    private final int TYPE_FORGET = 0;
    private final int TYPE_RESET = 1;
    private int type;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;

    private ProgressDialogUtils progressDialogUtils;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPwdComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("");
        toolbarBack.setOnClickListener((view) -> {
            finish();
        });
        // Read once during setup; the heading is not updated after this.
        type = getIntent().getIntExtra("forget_pwd_type", TYPE_FORGET);
        if (type == TYPE_RESET) {
            tvDesc.setText("修改密码");
        } else {
            tvDesc.setText("忘记密码");
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any eleven characters enable the button. Shorter
                // or longer text disables it and clears its selected state.
                if (s.toString().length() == 11) {
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setSelected(true);
                } else {
                    tvGetVerificationCode.setClickable(false);
                    tvGetVerificationCode.setSelected(false);
                }
            }
        });
        tvGetVerificationCode.setOnClickListener((view) -> {
            showLoading();
            // Sends the field's text at the moment of the tap, which the length check keeps at
            // eleven characters.
            mPresenter.sendCode(etPhone.getText().toString());
        });
        // Setting a click listener makes an Android view clickable, so clickability is turned off
        // afterwards until a number of the right length is typed.
        tvGetVerificationCode.setClickable(false);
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

    @Override
    public void goToVerificCode() {
        Intent intent = new Intent(this, VerificSendCodeActivity.class);
        // The phone goes as text under the verific_send_code_phone key for the next screen to
        // read.
        intent.putExtra("verific_send_code_phone", etPhone.getText().toString());
        startActivity(intent);
    }

    @Subscriber(tag = "login_activity_view")
    private void updateView(EventBusObject object) {
        // Only type 3 closes this screen; other types on the same tag are ignored.
        if (object.getLoginFragmentType() == 3) {
            finish();
        }
    }
}
