/*
 * Drives the phone-number screen that requests a login code. The send button is clickable only
 * when the phone holds exactly 11 characters with no spaces. A tap, once the agreement box is
 * checked, shows the loading dialog and asks the injected presenter to send a code;
 * changeVerificationLoginCodeView then posts the phone on the shared login_activity_view tag.
 * Switching to password login and receiving the phone from PwdLoginFragment also go through
 * EventBus tags. A link to OneKeyLoginActivity is shown only when isFromOneKeyLogin was set at
 * creation.
 */
package com.fennovel.portalapp.mvp.ui.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerVerificCodeComponent;
import com.fennovel.portalapp.mvp.contract.login.VerificCodeContract;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.presenter.login.VerificCodePresenter;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;

import org.simple.eventbus.Subscriber;

/**
 * Unlike PwdLoginFragment, clicks here are handled by inline listeners rather than by the fragment
 * itself.
 */
public class VerificCodeFragment extends BaseFragment<VerificCodePresenter> implements VerificCodeContract.View {
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.check_box_agreement)
    CheckBox checkBoxAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_one_key_login)
    TextView tvOneKeyLogin;

    private ProgressDialogUtils progressDialogUtils;
    /**
     * Holds false until initData reads the real value from the arguments.
     */
    private boolean isFromOneKeyLogin = false;

    /**
     * Create the fragment through this method: initData calls getBoolean on getArguments(), which
     * throws on a fragment created without arguments.
     */
    public static VerificCodeFragment newInstance(boolean isFromOneKeyLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_one_key_login", isFromOneKeyLogin);
        VerificCodeFragment fragment = new VerificCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVerificCodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verific_code, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        isFromOneKeyLogin = getArguments().getBoolean("is_from_one_key_login");
        // INVISIBLE rather than GONE keeps the link's space in the layout when it is hidden.
        tvOneKeyLogin.setVisibility(isFromOneKeyLogin ? View.VISIBLE : View.INVISIBLE);
        tvOneKeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens one-key login with a slide animation, then finishes the host activity
                // after a 500 ms delay posted on a Handler for the current thread.
                launchActivity(new Intent(getActivity(), OneKeyLoginActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 500);
            }
        });
        tvGetVerificationCode.setOnClickListener(view -> {
            if (!checkBoxAgreement.isChecked()) {
                ToastUtil.showShort(mContext, "请同意服务条款");
                return;
            }
            // Nothing in this class calls hideLoading, so dismissing the dialog is up to whoever
            // calls that contract method.
            showLoading();
            // The raw text is sent; clicks arrive only while the watcher has made the button
            // clickable, so it then has 11 characters and no spaces.
            mPresenter.sendDynamicCode(etPhone.getText().toString());
        });
        // setOnClickListener made the button clickable, so it is disabled again here until the
        // watcher sees a valid phone.
        tvGetVerificationCode.setClickable(false);
        // The filter caps the field at 11 characters, spaces included, so the check of 11 after
        // removing spaces passes only when none of them is a space. For example, "123 4567890" is
        // 11 long but strips to 10, so the button stays off.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().replace(" ", "").length() == 11) {
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setSelected(true);
                } else {
                    tvGetVerificationCode.setClickable(false);
                    tvGetVerificationCode.setSelected(false);
                }
            }
        });
        // Same text and offsets as in PwdLoginFragment: 5 to 11 and 12 to 18 select the two
        // bracketed titles, and each opens the URL stored under its SpUtils key.
        SpannableString textSpannedAgreement = new SpannableString("了解并同意「用户协议」和「隐私政策」");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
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
        tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusObject eventBusObject = new EventBusObject();
                // Posts type 3 on login_activity_view, which this fragment's own updateView
                // ignores. It also posts on login_phone_from_verific_code, where
                // PwdLoginFragment.updatePhone copies the phone and clears the password.
                eventBusObject.setLoginFragmentType(3);
                eventBusObject.setLoginPhone(etPhone.getText().toString());
                EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
                EventBusManager.getInstance().post(eventBusObject, "login_phone_from_verific_code");
            }
        });
        // Grows the checkbox's touch area by 50 dp on each side; addDefaultScreenArea takes the
        // sides in the order top, bottom, left, right.
        addDefaultScreenArea(checkBoxAgreement, UIUtils.dp2px(50), UIUtils.dp2px(50), UIUtils.dp2px(50), UIUtils.dp2px(50));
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

    }

    @Override
    public void changeVerificationLoginCodeView(DynamicCodeBean baseResponse) {
        // The response is not read. Only the typed phone is posted as type 2, which
        // PwdLoginFragment.updateView copies into its own phone field.
        EventBusObject eventBusObject = new EventBusObject();
        eventBusObject.setLoginFragmentType(2);
        eventBusObject.setLoginPhone(etPhone.getText().toString());
        EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
    }

    @Subscriber(tag = "login_activity_view")
    private void updateView(EventBusObject object) {
        // Copies the phone only for a type-1 post with a non-empty phone. The login_phone_from_pwd
        // post that PwdLoginFragment sends alongside still reaches updatePhone, which copies it
        // unconditionally.
        if (object.getLoginFragmentType() == 1 &&
                !TextUtils.isEmpty(object.getLoginPhone())) {
            etPhone.setText(object.getLoginPhone());
        }
    }

    @Subscriber(tag = "login_phone_from_pwd")
    private void updatePhone(EventBusObject object) {
        // Copies the posted phone even when it is empty; the length filter cuts a longer value to
        // 11 characters.
        etPhone.setText(object.getLoginPhone());
    }

    /**
     * Sides are in pixels, in the order top, bottom, left, right, each moved outward from the
     * view's hit rect.
     */
    public void addDefaultScreenArea(final View view, final int top, final int bottom, final int left, final int right) {
        // enlarges the touch area of the view through a TouchDelegate on its parent
        final View parent = (View) view.getParent();
        // Posting to the parent defers the work until after layout, when getHitRect returns
        // measured bounds.
        parent.post(new Runnable() {
            public void run() {
                final Rect bounds = new Rect();
                view.setEnabled(true);
                // getHitRect gives the bounds in the parent's coordinates, which is what a
                // TouchDelegate on the parent expects. For example, a 60 by 60 px box at left 100,
                // top 200, grown by 150 px per side, becomes left -50, top 50, right 310, bottom
                // 410.
                view.getHitRect(bounds);

                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                // A view holds one TouchDelegate, so this replaces any other delegate set on the
                // same parent.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
