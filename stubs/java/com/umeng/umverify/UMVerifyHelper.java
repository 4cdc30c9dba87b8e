// Stand-in for Umeng UMVerify's UMVerifyHelper (not served here); written from this app's call sites.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * One-key sign-in through the mobile carrier. No carrier network exists on this host, so a token
 * request is answered as the carrier answers a device it cannot authenticate: a failure with code
 * 600008. Tests can play the carrier with {@link #setCarrierAnswer(String)}.
 */
public class UMVerifyHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTH_PAGE_SUCCESS = "600001";
    public static final String CODE_NO_CARRIER = "600008";

    private static UMVerifyHelper instance;
    private static String carrierAnswer;

    private UMTokenResultListener tokenResultListener;
    private UMAuthUIControlClickListener uiClickListener;
    private String authSdkInfo;

    private UMVerifyHelper() {
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    /**
     * The UMTokenRet JSON the next token requests get instead of the no-carrier failure; null goes
     * back to the failure. A code of 600000 or 600001 is reported as success, any other as
     * failure.
     */
    public static void setCarrierAnswer(String tokenRetJson) {
        carrierAnswer = tokenRetJson;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    /**
     * Asks for a sign-in token; the answer reaches the listener on the main thread.
     */
    public void getLoginToken(Context context, int timeout) {
        final String answer;
        if (carrierAnswer != null) {
            answer = carrierAnswer;
        } else {
            UMTokenRet ret = new UMTokenRet();
            ret.setCode(CODE_NO_CARRIER);
            ret.setMsg("no cellular network to authenticate this device");
            answer = ret.toJsonString();
        }
        final UMTokenResultListener listener = tokenResultListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            String code = UMTokenRet.fromJson(answer).getCode();
            if (CODE_SUCCESS.equals(code) || CODE_START_AUTH_PAGE_SUCCESS.equals(code)) {
                listener.onTokenSuccess(answer);
            } else {
                listener.onTokenFailed(answer);
            }
        });
    }

    /** No sign-in page is shown here, so there is no loading state to hide. */
    public void hideLoginLoading() {
    }

    /** No sign-in page is shown here, so there is none to close. */
    public void quitLoginPage() {
    }
}
