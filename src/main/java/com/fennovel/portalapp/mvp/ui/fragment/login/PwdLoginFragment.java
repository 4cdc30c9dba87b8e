/*
 * Drives the phone-and-password login screen. initData wires the widgets. Two text watchers keep
 * the login button clickable and selected only while the phone has 11 characters once spaces are
 * removed and the password has at least 6. Spans turn parts of two labels into links. A login tap,
 * once the agreement box is checked, hands phone and password to the injected presenter, which
 * calls back loginSuccess or notExistThisAccount. Phone numbers and view switches travel to and
 * from VerificCodeFragment as EventBusObject posts on shared tags, so the tags and type numbers
 * here must match the ones used there.
 */
package com.fennovel.portalapp.mvp.ui.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.ClearEditText;
import com.jess.arms.widget.PasswordEditText;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.di.component.DaggerPwdLoginComponent;
import com.fennovel.portalapp.mvp.contract.login.PwdLoginContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;
import com.fennovel.portalapp.mvp.presenter.login.PwdLoginPresenter;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.DynamicCodeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.ForgetPwdActivity;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the contract's view and as the single click listener for the back, switch-to-code and
 * login views, dispatching on view id in onClick.
 */
public class PwdLoginFragment extends BaseFragment<PwdLoginPresenter> implements PwdLoginContract.View, View.OnClickListener {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.tv_verific_code_login)
    TextView tvVerificCodeLogin;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.et_pwd)
    PasswordEditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.check_box_agreement)
    CheckBox checkBoxAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Loading dialog obtained at the start of initData; showLoading and hideLoading use it, so
     * they must not run before initData.
     */
    private ProgressDialogUtils progressDialogUtils;

    /**
     * Takes no arguments, unlike VerificCodeFragment.newInstance, so nothing in this class reads
     * getArguments.
     */
    public static PwdLoginFragment newInstance() {
        PwdLoginFragment fragment = new PwdLoginFragment();
        return fragment;

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects,
        // which sets mPresenter through PwdLoginFragment_MembersInjector.
        DaggerPwdLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pwd_login, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // These method references send clicks to onClick below, where the back and switch ids
        // share one branch.
        toolbarBack.setOnClickListener(this::onClick);
        tvVerificCodeLogin.setOnClickListener(this::onClick);
        SpannableString textSpannedForget = new SpannableString("忘记了？找回密码");
        ClickableSpan clickSpannedAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // With the underline off, the colour span is the only visual sign of the link.
                ds.setUnderlineText(false);
            }
        };
        // The span runs from character 4 to 8, the last four of this eight-character text, so only
        // that part opens ForgetPwdActivity; changing the text means moving these offsets.
        textSpannedForget.setSpan(clickSpannedAgreement, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpannedAgreement = new ForegroundColorSpan(Color.parseColor("#0091FF"));
        textSpannedForget.setSpan(colorSpannedAgreement, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to a ClickableSpan; without it the span would
        // only be coloured.
        tvForget.setMovementMethod(LinkMovementMethod.getInstance());
        tvForget.setText(textSpannedForget);

        // Clearing either field with its clear button disables login at once, whatever the other
        // field holds.
        etPwd.setListener(new ClearEditText.Listener() {
            @Override
            public void onClear() {
                tvLogin.setClickable(false);
                tvLogin.setSelected(false);
            }
        });
        etPhone.setListener(new ClearEditText.Listener() {
            @Override
            public void onClear() {
                tvLogin.setClickable(false);
                tvLogin.setSelected(false);
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables login only when all four checks pass. The password must be non-empty and
                // at least 6 characters, and the phone non-empty and 11 characters after removing
                // spaces. For example, phone "123 4567 8901" with password "abc12" stays disabled,
                // and typing a sixth character enables it.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length() >= 6) {
                        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                            // Spaces are stripped from the phone only; the password is not
                            // trimmed, so six spaces count as six characters.
                            if (etPhone.getText().toString().replace(" ", "").length() == 11) {
                                tvLogin.setClickable(true);
                                tvLogin.setSelected(true);
                            } else {
                                tvLogin.setClickable(false);
                                tvLogin.setSelected(false);
                            }
                        } else {
                            tvLogin.setClickable(false);
                            tvLogin.setSelected(false);
                        }
                    } else {
                        tvLogin.setClickable(false);
                        tvLogin.setSelected(false);
                    }
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setSelected(false);
                }
            }
        });
        // This mirrors the password watcher from the phone side. Here the phone must also be exactly 11
        // characters once spaces are removed, and the password at least 6.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // For example, "12345 678901" strips to 11 characters and passes, while a
                    // 10-digit phone disables the button even with a valid password.
                    if (s.toString().replace(" ", "").length() == 11) {
                        if (!TextUtils.isEmpty(etPwd.getText().toString())) {
                            if (etPwd.getText().toString().length() >= 6) {
                                tvLogin.setClickable(true);
                                tvLogin.setSelected(true);
                            } else {
                                tvLogin.setClickable(false);
                                tvLogin.setSelected(false);
                            }
                        } else {
                            tvLogin.setClickable(false);
                            tvLogin.setSelected(false);
                        }
                    } else {
                        tvLogin.setClickable(false);
                        tvLogin.setSelected(false);
                    }
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setSelected(false);
                }
            }
        });
        tvLogin.setClickable(false);

        // Spans use half-open ranges on this 18-character text. 5 to 11 covers the first bracketed
        // title with its brackets, and 12 to 18 covers the second.
        SpannableString textSpannedAgreement = new SpannableString("了解并同意「用户协议」和「隐私政策」");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from SpUtils at tap time under user_agreement_url, with an empty
                // string as the default when nothing is stored.
                WebViewActivity.OpenInstance(mContext, (String) SpUtils.get(mContext, "user_agreement_url", ""), -1);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        textSpannedAgreement.setSpan(clickableSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0091FF"));
        textSpannedAgreement.setSpan(colorSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the first link, but it reads the privacy_agreement_url key.
                WebViewActivity.OpenInstance(mContext, (String) SpUtils.get(mContext, "privacy_agreement_url", ""), -1);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        textSpannedAgreement.setSpan(clickableSpan2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#0091FF"));
        textSpannedAgreement.setSpan(colorSpan2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(textSpannedAgreement);
        tvLogin.setOnClickListener(this::onClick);
        // setOnClickListener makes a view clickable again, so the button is disabled after
        // registering; from here on only the watchers turn it on.
        tvLogin.setClickable(false);
        etPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // consume the delete key when the field is already empty
                    if (etPhone.getText().toString().equals("")) {
                        return true;
                    } else {
                        return false;
                    }
                }
                // Other keys, and delete on a non-empty field, return false, so the field handles
                // them normally.
                return false;
            }
        });

        etPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // consume the delete key when the field is already empty
                    if (etPwd.getText().toString().equals("")) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setData(Object data) {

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
    public void showMessage(String message) {
        // Presenter messages go to a snackbar, while showErrorMsg below uses a short toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // Goes through ArmsUtils, unlike the ForgetPwdActivity and DynamicCodeActivity launches
        // here, which use the fragment's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        // Back and the switch link share this branch, and both post a type-1 object carrying the
        // phone as typed. VerificCodeFragment.updateView receives the login_activity_view post and
        // copies the phone only if it is non-empty. VerificCodeFragment.updatePhone receives the
        // login_phone_from_pwd post and copies the phone even when it is empty.
        switch (v.getId()) {
            case R.id.toolbar_back:
            case R.id.tv_verific_code_login:
                EventBusObject eventBusObject = new EventBusObject();
                eventBusObject.setLoginFragmentType(1);
                eventBusObject.setLoginPhone(etPhone.getText().toString());
                EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
                EventBusManager.getInstance().post(eventBusObject, "login_phone_from_pwd");
                break;
            case R.id.tv_login:
                // The agreement box is checked only at tap time, not in the watchers, so the
                // button can look enabled while a tap still stops here with a toast.
                if (!checkBoxAgreement.isChecked()) {
                    ToastUtil.showShort(mContext, "请同意服务条款");
                    return;
                }
                // The phone is passed as typed, spaces included; the presenter's result arrives as
                // loginSuccess or notExistThisAccount.
                mPresenter.checkRegister(etPhone.getText().toString(), etPwd.getText().toString());
                break;
        }
    }

    @Override
    public void loginSuccess(UserLoginInfoBean response) {
        // Stores the response's session fields in SpUtils under fixed keys before posting, so a
        // listener reacting to the type-4 post can already read them.
        SpUtils.put(mContext, "user_nick_name", response.getNickname());
        SpUtils.put(mContext, "user_phone", response.getPhone());
        SpUtils.put(mContext, "user_token", response.getToken());
        SpUtils.put(mContext, "user_im_token", response.getImToken());
        SpUtils.put(mContext, "user_im_account", response.getImAccount());
        EventBusObject eventBusObject = new EventBusObject();
        eventBusObject.setLoginFragmentType(4);
        EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
    }

    @Override
    public void notExistThisAccount() {
        // Opens DynamicCodeActivity with the typed phone under PHONE and with the password, after
        // PwdLoginPresenter.formatPassword, under PASSWORD.
        Intent intent = new Intent(getActivity(), DynamicCodeActivity.class);
        intent.putExtra("PHONE", etPhone.getText().toString());
        intent.putExtra("PASSWORD", PwdLoginPresenter.formatPassword(etPwd.getText().toString()));
        startActivity(intent);
    }

    @Subscriber(tag = "login_activity_view")
    private void updateView(EventBusObject object) {
        // Reacts only to type 2, which VerificCodeFragment posts from
        // changeVerificationLoginCodeView; a null or empty phone becomes an empty field.
        if (object.getLoginFragmentType() == 2) {
            etPhone.setText(TextUtils.isEmpty(object.getLoginPhone()) ? "" : object.getLoginPhone());
        }
    }

    @Subscriber(tag = "login_phone_from_verific_code")
    private void updatePhone(EventBusObject object) {
        // Receives the post VerificCodeFragment sends when switching to password login. It takes
        // the phone as is and clears any earlier password, which through the password watcher
        // leaves login disabled.
        etPhone.setText(object.getLoginPhone());
        etPwd.setText("");
    }
}
