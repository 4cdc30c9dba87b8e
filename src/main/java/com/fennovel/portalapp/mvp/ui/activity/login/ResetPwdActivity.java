/*
 * Collects a new password twice, checks it on the device, and passes it to the presenter's
 * resetPwd together with the phone number and SMS code taken from the launching intent. Dagger
 * supplies the presenter in setupActivityComponent. initData reads the extras, wires one shared
 * text watcher to both fields and sets the confirm button's click handler. The presenter answers
 * through the contract's view methods. On success, resetPwdSuccess posts a tagged event for the
 * login activity and closes this screen.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.jess.arms.widget.PasswordEditText;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerResetPwdComponent;
import com.fennovel.portalapp.mvp.contract.login.ResetPwdContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.presenter.login.ResetPwdPresenter;

/**
 * Last step of finding or changing the password: the new password is typed twice and sent with
 * the phone and the SMS code that VerificSendCodeActivity checked. On success the login screen is
 * told to show the password page (type 3, which also closes ForgetPwdActivity) and this screen
 * closes.
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements ResetPwdContract.View {

    /**
     * Shortest password accepted, the same as the password login page.
     */
    private static final int MIN_PWD_LENGTH = 6;

    /**
     * Both password fields feed the same watcher, so the confirm button's look always reflects the
     * lengths of both.
     */
    @BindView(R.id.et_pwd_first)
    PasswordEditText etPwdFirst;
    @BindView(R.id.et_pwd_last)
    PasswordEditText etPwdLast;
    @BindView(R.id.tv_define)
    TextView tvDefine;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    /**
     * Passed unchanged to resetPwd. Either is null if the launching intent did not carry that
     * extra.
     */
    private String mPhone;
    private String mCode;
    /**
     * Shared progress dialog from ProgressDialogUtils.getInstance. It is shown before the request
     * and dismissed through hideLoading.
     */
    private ProgressDialogUtils progressDialogUtils;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the contract view and injects mPresenter, which the confirm click
        // handler later uses.
        DaggerResetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        // Clears the activity title.
        setTitle("");

        // These keys must match the ones the launching screen puts into the intent, or both values
        // stay null.
        mCode = getIntent().getStringExtra("verific_send_code");
        mPhone = getIntent().getStringExtra("verific_send_code_phone");

        findViewById(R.id.toolbar_back).setOnClickListener(view -> finish());
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so showing a tip later
        // does not shift the views below it.
        tvErrorTips.setVisibility(View.INVISIBLE);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit in either field hides an earlier error. Example: first field 6
                // characters and second 5 gives a button that is not selected; one more character
                // in the second selects it.
                tvErrorTips.setVisibility(View.INVISIBLE);
                // The button looks enabled once both fields are long enough.
                tvDefine.setSelected(etPwdFirst.getText().length() >= MIN_PWD_LENGTH
                        && etPwdLast.getText().length() >= MIN_PWD_LENGTH);
            }
        };
        etPwdFirst.addTextChangedListener(watcher);
        etPwdLast.addTextChangedListener(watcher);

        // Checks run in order: length first, then equality. For example, "abc123" and "abc124"
        // pass the length check and stop at the mismatch tip.
        tvDefine.setOnClickListener(view -> {
            String first = etPwdFirst.getText().toString();
            String last = etPwdLast.getText().toString();
            // The selected state only changes the button's look and does not block clicks, so the
            // lengths are checked again here.
            if (first.length() < MIN_PWD_LENGTH || last.length() < MIN_PWD_LENGTH) {
                showErrorTips("密码至少" + MIN_PWD_LENGTH + "位");
                return;
            }
            if (!first.equals(last)) {
                showErrorTips("两次输入的密码不一致");
                return;
            }
            // The dialog is shown before the request. Dismissing it is left to the presenter
            // through hideLoading.
            showLoading();
            // first is sent because it equals last at this point.
            mPresenter.resetPwd(mPhone, first, mCode);
        });
    }

    private void showErrorTips(String tips) {
        tvErrorTips.setText(tips);
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPwdSuccess() {
        ToastUtil.showShort(mContext, "密码设置成功，请重新登录");
        EventBusObject eventBusObject = new EventBusObject();
        eventBusObject.setLoginFragmentType(3);
        // The tag must match the tag the login side subscribes with, or the event is not delivered
        // to it.
        EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
        // Finishes only after posting, so the login side receives type 3 while this screen is
        // closing.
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
    public void showMessage(@NonNull String message) {
        // Throws if message is null instead of showing an empty snackbar.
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
        // The presenter closes this screen through the contract by calling this.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
