/*
 * Second step of phone login: shows the number the code was sent to, runs a 60-second resend
 * countdown, and submits the code to the presenter as soon as four digits are typed. The outcome
 * arrives through the overridden view methods. On success, profile values go to shared preferences
 * and to a UserEntity row, then an event on the login_activity_view tag asks the host to switch
 * screens. The back button posts the same kind of event with a different fragment type. The timer
 * is created in initData and cancelled in onDestroy, so initData must have run before the fragment
 * is destroyed.
 */
package com.fennovel.portalapp.mvp.ui.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.greenDao.DaoManager;
import com.jess.arms.greenDao.UserEntity;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.PwdEditText;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.di.component.DaggerVerificLoginCodeComponent;
import com.fennovel.portalapp.mvp.contract.login.VerificLoginCodeContract;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;
import com.fennovel.portalapp.mvp.presenter.login.VerificLoginCodePresenter;

public class VerificLoginCodeFragment extends BaseFragment<VerificLoginCodePresenter> implements VerificLoginCodeContract.View{
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    PwdEditText etCode;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    /**
     * Bundle key shared by newInstance and initData; both must use it for the phone number to
     * reach this screen.
     */
    private static final String LOGIN_PHONE = "LOGIN_PHONE";

    private String mPhone;
    /**
     * Countdown that drives the resend button; set to null in onDestroy.
     */
    private TimeCount time;
    /**
     * Kept as a field so onPause can remove the same pending keyboard request that onResume
     * posted.
     */
    private Runnable mShowInputRunnable;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;

    /**
     * Create the fragment through here so that getArguments is non-null in initData, which reads
     * the phone number without a null check.
     */
    public static VerificLoginCodeFragment newInstance(String phone) {

        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_PHONE,phone);
        VerificLoginCodeFragment fragment = new VerificLoginCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVerificLoginCodeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verific_login_code, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mPhone = getArguments().getString(LOGIN_PHONE);
        // The error hint starts hidden. INVISIBLE keeps its layout space, so the layout does not
        // shift when showVerificError reveals it.
        tvErrorTips.setVisibility(View.INVISIBLE);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusObject eventBusObject = new EventBusObject();
                eventBusObject.setLoginFragmentType(1);
                EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
            }
        });
        tvPhone.setText("短信验证码已发送至 +86 "+mPhone);

        // 60000 ms in 1000 ms steps gives about sixty ticks. The countdown starts at once,
        // matching the text above that says a code has already been sent.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();
        tvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer is restarted first so that onTick makes the button unclickable. Repeat
                // taps during the countdown then do nothing until onFinish re-enables it.
                time.start();
                showLoading();
                mPresenter.sendDynamicCode(mPhone);
            }
        });

        etCode.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {

                // This fires whenever the text reaches length four, so deleting one digit and
                // retyping it sends a new login request.
                if (pwd.length() == 4) {
                    showLoading();
                    mPresenter.userDynamicCodeLogin(mPhone,pwd);

                }
            }
        });


        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // 67 is KeyEvent.KEYCODE_DEL. When the field is empty, the delete press is
                // consumed by returning true; otherwise false lets normal deletion proceed.
                if (keyCode==67){
                    String content = etCode.getText().toString();
                    int length = content.length();
                    if (content.equals("")){
                        return true;
                    }else {
                        return false;
                    }
                }else {
                    return false;
                }


            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Posting with a 300 ms delay opens the keyboard after the view's handler has run, rather
        // than inside onResume itself.
        mShowInputRunnable = new Runnable() {
            @Override
            public void run() {
                showInput(etCode);
            }
        };
        etCode.postDelayed(mShowInputRunnable,300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending runnable keeps showInput from running after the fragment has
        // paused.
        etCode.removeCallbacks(mShowInputRunnable);
    }

    public void showInput(EditText et){
        // Focus is requested a second time after focusable-in-touch-mode is enabled, because in
        // touch mode a request fails while that flag is off.
        et.requestFocus();
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et,InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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



    /**
     * Countdown bound to tvGetVerificationCode. Each tick keeps the button unclickable and shows
     * the whole seconds left; finishing restores the label and makes it clickable again.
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
        public void onTick(long millisUntilFinished){//计时过程显示
            tvGetVerificationCode.setClickable(false);
            // Integer division drops the fraction: 59600 ms left shows as 59s.
            tvGetVerificationCode.setText("重新发送  "+millisUntilFinished / 1000+"s");
        }
    }

    @Override
    public void showVerificError() {
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void verificSuccess(UserLoginInfoBean response) {
        // Session values are saved under fixed preference keys, so any code that reads them must
        // use the same key strings.
        SpUtils.put(mContext,"user_nick_name",response.getNickname());
        SpUtils.put(mContext,"user_phone", response.getPhone());
        SpUtils.put(mContext,"user_token", response.getToken());
        SpUtils.put(mContext,"user_im_token", response.getImToken());
        SpUtils.put(mContext,"user_im_account", response.getImAccount());
        UserEntity userEntity = new UserEntity(response.getPhone(),response.getRegistrationDate());
        // insertOrReplace overwrites an existing row with the same primary key instead of failing,
        // for example on a repeat login.
        DaoManager.getInstance().getDaoSession().insertOrReplace(userEntity);

        tvErrorTips.setVisibility(View.INVISIBLE);
        //跳转页面
        EventBusObject eventBusObject = new EventBusObject();
        eventBusObject.setLoginFragmentType(4);
        EventBusManager.getInstance().post(eventBusObject, "login_activity_view");
    }

    @Override
    public void showCode(DynamicCodeBean response) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the text view after the fragment is
        // destroyed.
        time.cancel();
        time = null;
    }
}
