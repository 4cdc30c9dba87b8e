/*
 * End-to-end login tests run under Robolectric. Each test launches an activity through host,
 * drives it with taps and setText, and runs the main looper until a condition holds. It then
 * checks four sides: the activity in front, the requests the fake backend logged, what the app
 * stored in preferences and its user table, and the IM account. setUp gives every test a fresh
 * event bus and crash handler plus an empty user table. tearDown closes the host and clears the
 * static carrier answer so one test's state does not reach the next.
 */
package com.fennovel.portalapp;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.LabelSelectionActivity;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.DynamicCodeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.ForgetPwdActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.ResetPwdActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.VerificSendCodeActivity;
import com.fennovel.portalapp.mvp.ui.fragment.login.PwdLoginFragment;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificCodeFragment;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificLoginCodeFragment;
import com.google.gson.JsonObject;
import com.jess.arms.greenDao.DaoManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login from the app's start: one-key, SMS code, password, registration by code, forgotten
 * password, the chain after sign-in and the service-label step.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginSteps {
    @Before
    public void setUp() throws Exception {
        // Must come first, since every lookup in LoginSteps reads this backend's state.
        backend = AppHost.backend();
        // Fresh bus and crash handler per test, so handlers left registered by an earlier test's
        // activities do not act on this test's events.
        AppHost.freshEventBus();
        AppHost.freshCrashHandler();
        DaoManager.getInstance().getDaoSession().getUserEntityDao().deleteAll(); // a fresh install
        // Granted in the shadow application up front, so the app never meets a runtime permission
        // request for phone state.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Written before any activity starts, so the splash and login screens read it from their
        // first run.
        SpUtils.put(AppHost.app(), "is_show_already", true);
    }

    @After
    public void tearDown() {
        host.close();
        // The carrier answer is static, so it would otherwise leak into the next test.
        UMVerifyHelper.setCarrierAnswer(null);
        // Leaves the table empty for the next test even when this one failed midway.
        DaoManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    // ---- the jobs

    @Test
    public void oneKeyLoginFromSplashReachesHome() throws Exception {
        // Code 600000 with a token is the success answer; this token belongs to phone 13800000001,
        // whose user the later checks read.
        carrier("600000", "CARRIER-TOKEN-13800000001");
        host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.runUntil(() -> windowWith("同意") != null, 10000));
        assertTrue(host.front instanceof OneKeyLoginActivity);
        assertNull(backend.last("/app/api/v2/user/auto_login")); // carrier auth waits for consent
        TextView policy = windowWith("同意").findViewById(R.id.tv_login_agreement_content);
        assertEquals("请阅读《用户协议》和《隐私政策》", policy.getText().toString());
        // Each link's started intent is consumed right after its click, so the next nextStarted
        // sees the next link's start. Either order of the two agreement pages is accepted.
        for (ClickableSpan link : links(policy)) {
            link.onClick(policy);
            String url = nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.URL);
            assertTrue(url, url.endsWith("/h5/user_agreement") || url.endsWith("/h5/privacy_agreement"));
        }
        // Two links, both checked in the loop, means both agreement pages are reachable from the
        // consent text.
        assertEquals(2, links(policy).length);
        windowWith("同意").findViewById(R.id.tv_login_agreement_agree).performClick();
        // The assertions that follow check the whole sign-in chain: the carrier token sent, token,
        // nickname, IM token and consent stored, the IM account set, the active sessions fetched,
        // the page request signed with the new token, and a user row stored.
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));

        assertEquals("CARRIER-TOKEN-13800000001", backend.last("/app/api/v2/user/auto_login").param("token"));
        JsonObject u = user("13800000001");
        assertEquals(u.get("token").getAsString(), sp("user_token", ""));
        assertEquals("张女士", sp("user_nick_name", ""));
        assertEquals("im-token-26690", sp("user_im_token", ""));
        assertEquals(true, sp("agreeLoginAgreement", false));
        assertEquals("c13800000001", NimUIKit.getAccount());
        assertEquals("c13800000001", backend.last("/app/api/v2/im/member/active_session").param("masterAccount"));
        // Reads the backend fixture, not the app: the user's first active session is with account
        // sale1001.
        assertEquals("sale1001", u.getAsJsonArray("activeSessions").get(0).getAsJsonObject().get("account").getAsString());
        assertEquals(u.get("token").getAsString(), backend.last("/app/api/v2/to_page").header("user_token"));
        assertEquals("2023-03-01", savedUser("13800000001").getRegistrationDate());
    }

    @Test
    public void smsCodeLoginWithWrongThenRightCode() throws Exception {
        LoginActivity login = openLogin();
        // openLogin reaches code login without a carrier, and the app reports the switch with this
        // toast.
        assertTrue(ShadowToast.showedToast("当前信号差，已切换验证码登录"));
        View page = shown(login, VerificCodeFragment.class).getView();
        TextView phone = page.findViewById(R.id.et_phone);
        View getCode = page.findViewById(R.id.tv_get_verification_code);
        ((CheckBox) page.findViewById(R.id.check_box_agreement)).setChecked(true);

        tap(getCode); // "get code" is off until 11 digits are typed
        host.run(500);
        // 500 ms of looper time ran after the tap, so no dynamic_code request means the tap was
        // ignored, not merely slow.
        assertNull(backend.last("/app/api/v2/user/dynamic_code"));

        // the agreement links open their pages
        ClickableSpan[] links = links(page.findViewById(R.id.tv_agreement));
        assertEquals(2, links.length);
        // The spans come back in text order: links[0] opens the user agreement and links[1] the
        // privacy policy.
        links[0].onClick(page.findViewById(R.id.tv_agreement));
        assertEquals("https://api.portal.example/h5/user_agreement", nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.URL));
        links[1].onClick(page.findViewById(R.id.tv_agreement));
        assertEquals("https://api.portal.example/h5/privacy_agreement", nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.URL));

        phone.setText("13800000002");
        tap(getCode);
        // With 11 digits typed, the same tap requests a code and swaps in the code-entry fragment.
        assertTrue(host.runUntil(() -> shown(login, VerificLoginCodeFragment.class) != null, 5000));
        View entry = shown(login, VerificLoginCodeFragment.class).getView();
        assertEquals("短信验证码已发送至 +86 13800000002", ((TextView) entry.findViewById(R.id.tv_phone)).getText().toString());
        // Read from the backend's issue log, where a real user would read the SMS.
        String code = code("13800000002", "login");

        TextView field = entry.findViewById(R.id.et_code);
        // Chooses a code that cannot match the real one: 1111 if the real code is 0000, otherwise
        // 0000.
        field.setText(code.equals("0000") ? "1111" : "0000");
        // Filling the field submits it with no button press. A wrong code shows the error tip, and
        // the user stays on LoginActivity.
        assertTrue(host.runUntil(() -> entry.findViewById(R.id.tv_error_tips).getVisibility() == View.VISIBLE, 5000));
        assertTrue(host.front instanceof LoginActivity);

        field.setText(code);
        // The right code reaches home. The login request carries it, the token and IM account are
        // stored, a user row with the backend's registration date is written, and the login
        // activity finishes.
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
        assertEquals(code, backend.last("/app/api/v2/user/login").param("code"));
        assertEquals(user("13800000002").get("token").getAsString(), sp("user_token", ""));
        assertEquals("c13800000002", sp("user_im_account", ""));
        assertEquals(user("13800000002").get("registrationDate").getAsString(), savedUser("13800000002").getRegistrationDate());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRejectsWrongPasswordThenLogsIn() throws Exception {
        LoginActivity login = openLogin();
        View pwdPage = openPasswordPage(login);
        tap(pwdPage.findViewById(R.id.tv_login)); // login is off until phone and password are typed
        host.run(500);
        // A password attempt sends check_register first, as the next block shows, so none here
        // means the empty form sent nothing.
        assertNull(backend.last("/app/api/v2/user/check_register"));
        passwordLogin(pwdPage, "13800000002", "portal000");
        // A registered phone with a wrong password gets the error toast and no screen change.
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("账号或密码错误"), 5000));
        assertEquals("13800000002", backend.last("/app/api/v2/user/check_register").param("phone"));
        assertTrue(host.front instanceof LoginActivity);

        passwordLogin(pwdPage, "13800000002", "portal456");
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
        // The password is sent hashed with the backend's salt, not as typed; appHash computes the
        // same value for comparison.
        assertEquals(appHash("portal456"), backend.last("/app/api/v2/user/login").param("password"));
        assertEquals(user("13800000002").get("token").getAsString(), sp("user_token", ""));
        assertEquals("李先生", sp("user_nick_name", ""));
        assertNull(savedUser("13800000002")); // this path stores no row
    }

    @Test
    public void unknownNumberRegistersByCodeWithItsPassword() throws Exception {
        LoginActivity login = openLogin();
        View pwdPage = openPasswordPage(login);
        // 13900000007 is not registered, so password login turns into registration by SMS code.
        passwordLogin(pwdPage, "13900000007", "newpass1");
        assertTrue(host.runUntil(() -> host.front instanceof DynamicCodeActivity, 5000));
        DynamicCodeActivity register = (DynamicCodeActivity) host.front;
        TextView resend = register.findViewById(R.id.tv_get_verification_code);
        String first = code("13900000007", "login");
        // Opening the code screen sends the first code by itself, before any tap.
        assertNotNull("code sent on open", first);
        assertEquals("短信验证码已发送至 +86 13900000007", ((TextView) register.findViewById(R.id.tv_phone)).getText().toString());
        // The countdown text, for example 重新发送 58s, must match one or more spaces, a 5 and one
        // more digit, so 50 to 59 seconds are accepted to allow for the time spent reaching this
        // line.
        assertTrue(resend.getText().toString().matches("重新发送 +5\\ds"));
        tap(resend);
        // A tap during the countdown sends nothing, so the issue log still holds one code.
        assertEquals(1, backend.state.getAsJsonArray("issued_codes").size());

        // Moving the looper clock on 60 s ends the countdown without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", resend.getText().toString());
        tap(resend);
        // Now the tap sends a second code, and code() returns the newer one.
        assertTrue(host.runUntil(() -> backend.state.getAsJsonArray("issued_codes").size() == 2, 5000));
        String code = code("13900000007", "login");

        ((TextView) register.findViewById(R.id.et_code)).setText(code);
        // A new user lands on label selection rather than home.
        assertTrue(host.runUntil(() -> host.front instanceof LabelSelectionActivity, 10000));
        assertEquals(code, backend.last("/app/api/v2/user/login").param("code"));
        JsonObject u = user("13900000007");
        // The backend stored the password typed on the password page, hashed, so registration
        // carries it across the code screen.
        assertEquals(appHash("newpass1"), u.get("password").getAsString());
        assertEquals(u.get("token").getAsString(), sp("user_token", ""));
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        LoginActivity login = openLogin();
        View pwdPage = openPasswordPage(login);
        TextView forget = pwdPage.findViewById(R.id.tv_forget);
        // The forget link is a clickable span, not a button, so its onClick is fired directly.
        links(forget)[0].onClick(forget);
        assertTrue(host.runUntil(() -> host.front instanceof ForgetPwdActivity, 5000));
        ForgetPwdActivity forgetPage = (ForgetPwdActivity) host.front;
        assertTrue(AppHost.texts(forgetPage.getWindow().getDecorView()).contains("忘记密码"));
        tap(forgetPage.findViewById(R.id.tv_get_verification_code)); // off until 11 digits are typed
        host.run(500);
        // send_code is the request that starts a reset, and none was sent for the empty field.
        assertNull(backend.last("/app/api/v2/user/send_code"));
        ((TextView) forgetPage.findViewById(R.id.et_phone)).setText("13800000001");
        tap(forgetPage.findViewById(R.id.tv_get_verification_code));
        assertTrue(host.runUntil(() -> host.front instanceof VerificSendCodeActivity, 5000));
        VerificSendCodeActivity check = (VerificSendCodeActivity) host.front;
        // Reset codes are logged under the purpose reset, apart from login codes.
        String code = code("13800000001", "reset");

        ((TextView) check.findViewById(R.id.et_code)).setText(code);
        // Entering the code checks it with the server through check_code and moves on to the
        // new-password screen.
        assertTrue(host.runUntil(() -> host.front instanceof ResetPwdActivity, 5000));
        assertEquals(code, backend.last("/app/api/v2/user/check_code").param("code"));
        ResetPwdActivity reset = (ResetPwdActivity) host.front;
        ((TextView) reset.findViewById(R.id.et_pwd_first)).setText("changed77");
        ((TextView) reset.findViewById(R.id.et_pwd_last)).setText("changed77");
        tap(reset.findViewById(R.id.tv_define));
        // Confirming closes both the forget and reset screens, which leaves the first login
        // activity with its password fragment in front.
        assertTrue(host.runUntil(() -> forgetPage.isFinishing() && reset.isFinishing(), 5000));
        Backend.Req req = backend.last("/app/api/v2/user/reset_password");
        // The reset request must carry the backend's recorded last_access_time in the
        // wx_access_sign header.
        assertEquals(backend.state.get("last_access_time").getAsString(), req.header("wx_access_sign"));
        assertEquals(appHash("changed77"), user("13800000001").get("password").getAsString());
        assertTrue(shown(login, PwdLoginFragment.class) != null);

        // The password page opened at the start is still usable: the old password now fails and
        // the new one logs in.
        passwordLogin(pwdPage, "13800000001", "portal123");
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("账号或密码错误"), 5000));
        passwordLogin(pwdPage, "13800000001", "changed77");
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
    }

    @Test
    public void serviceLabelsAreChosenThenHome() throws Exception {
        // Consent is already stored, so the splash goes straight to carrier auth and no consent
        // window is waited for.
        SpUtils.put(AppHost.app(), "agreeLoginAgreement", true);
        carrier("600000", "CARRIER-TOKEN-13800000003");
        host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
        // In the backend fixture, 13800000003 still has labels to choose, so sign-in ends on label
        // selection instead of home.
        assertTrue(host.runUntil(() -> host.front instanceof LabelSelectionActivity, 10000));
        LabelSelectionActivity labels = (LabelSelectionActivity) host.front;
        RecyclerView grid = labels.findViewById(R.id.recyclerview);
        // getChildAt needs bound rows, so the wait covers both the six items and the laid-out
        // children.
        assertTrue(host.runUntil(() -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() > 0, 5000));
        assertEquals("找保姆", ((TextView) grid.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        labels.findViewById(R.id.tv_confirm).performClick();
        // Confirming with nothing picked only shows a toast and sends no request.
        assertTrue(ShadowToast.showedToast("请选择服务标签"));
        assertNull(backend.last("/app/api/v2/newMember/choose_opportunities"));

        grid.getChildAt(2).performClick(); // 找月嫂
        grid.getChildAt(1).performClick(); // 找育儿嫂
        host.run(300);
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_select_bg).getVisibility());
        labels.findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
        Backend.Req req = backend.last("/app/api/v2/newMember/choose_opportunities");
        // Labels and plan names go out in tap order, 16 then 15, not in grid order.
        assertEquals("16,15", req.param("label"));
        assertEquals("找月嫂,找育儿嫂", req.param("plan"));
        JsonObject u = user("13800000003");
        // Choosing labels clears the backend's select_service_tag flag and stores both labels.
        assertFalse(u.get("select_service_tag").getAsBoolean());
        assertEquals(2, u.getAsJsonArray("labels").size());

        // A second label screen, launched directly, tests the skip button.
        LabelSelectionActivity again = host.launch(LabelSelectionActivity.class, new Intent());
        again.findViewById(R.id.tv_jump).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity && again.isFinishing(), 10000));
        // Skipping calls the same endpoint with label -99, and the backend marks the user as
        // skipped.
        assertEquals("-99", backend.last("/app/api/v2/newMember/choose_opportunities").param("label"));
        assertTrue(u.get("labelSkipped").getAsBoolean());
    }

    // ---- rules and error paths

    @Test
    public void disagreeingToConsentExits() throws Exception {
        // Launched with no stored consent, the activity puts up its consent window.
        host.launch(OneKeyLoginActivity.class, new Intent());
        assertTrue(host.runUntil(() -> windowWith("不同意") != null, 5000));
        View consent = windowWith("不同意");
        // An array so the anonymous SecurityManager can hand the exit status back to the test.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        try {
            // Allows every permission but turns System.exit into a SecurityException, so the test
            // JVM survives the app's exit call and records its status.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    exit[0] = status;
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            // A JVM that refuses to install a SecurityManager throws here, and the test is then
            // skipped rather than failed.
            org.junit.Assume.assumeNoException("this JVM cannot stop System.exit", e);
        }
        try {
            consent.findViewById(R.id.tv_login_agreement_disagree).performClick();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restores the previous manager whatever the click threw.
            System.setSecurityManager(before);
        }
        // exit[0] starts at -1, so 0 proves exit was called and with status 0.
        assertEquals(0, exit[0]);
        // Disagreeing stores no consent and never reaches auto-login.
        assertEquals(false, sp("agreeLoginAgreement", false));
        assertNull(backend.last("/app/api/v2/user/auto_login"));
    }

    @Test
    public void carrierAnswersOtherThanTokenFallBackToCodeLogin() throws Exception {
        SpUtils.put(AppHost.app(), "agreeLoginAgreement", true);
        carrier("700001", null); // the user asks to switch to another login
        OneKeyLoginActivity oneKey = host.launch(OneKeyLoginActivity.class, new Intent());
        // Code 700001 finishes the one-key screen and opens code login.
        assertTrue(host.runUntil(() -> host.front instanceof LoginActivity, 5000));
        host.run(500);
        assertTrue(oneKey.isFinishing());
        LoginActivity first = (LoginActivity) host.front;
        View page = shown(first, VerificCodeFragment.class).getView();
        // The code-login page still offers the way back to one-key login.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_one_key_login).getVisibility());

        carrier("600000", "CARRIER-TOKEN-UNKNOWN"); // a token the server does not know
        OneKeyLoginActivity again = host.launch(OneKeyLoginActivity.class, new Intent());
        // The fallback opens a new LoginActivity, not the one left from the first launch.
        assertTrue(host.runUntil(() -> host.front instanceof LoginActivity && host.front != first, 5000));
        assertTrue(ShadowToast.showedToast("一键登录失败，请使用其他登录方式"));
        // A token the server rejects leaves no user token stored.
        assertEquals("", sp("user_token", ""));

        carrier("700000", null); // the user closes the auth page
        OneKeyLoginActivity closed = host.launch(OneKeyLoginActivity.class, new Intent());
        host.run(500);
        // Closing the auth page only finishes the one-key activity.
        assertTrue(closed.isFinishing());
    }

    @Test
    public void afterLoginChainGoesOnWhenImOrSessionFails() throws Exception {
        // Every active_session request in this test gets a 500 with an empty body.
        backend.route("GET /app/api/v2/im/member/active_session", req -> new Backend.Raw(500, "text/plain", new byte[0]));
        SpUtils.put(AppHost.app(), "agreeLoginAgreement", true);
        carrier("600000", "CARRIER-TOKEN-13800000002");
        host.launch(OneKeyLoginActivity.class, new Intent());
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
        // The session request was made and failed, yet home was still reached.
        assertNotNull(backend.last("/app/api/v2/im/member/active_session"));

        // Emptying the call log means the next check sees only the password login's requests.
        backend.calls.clear();
        LoginActivity login = host.launch(LoginActivity.class, new Intent());
        passwordLogin(openPasswordPage(login), "13800000001", "portal123");
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity && login.isFinishing(), 10000));
        // Password login also goes on past the failed session request.
        assertNotNull(backend.last("/app/api/v2/im/member/active_session"));

        backend.reset();
        // Changed after reset so that only this sign-in meets the empty IM token.
        user("13800000003").addProperty("imToken", ""); // IM refuses the account
        carrier("600000", "CARRIER-TOKEN-13800000003");
        host.launch(OneKeyLoginActivity.class, new Intent());
        assertTrue(host.runUntil(() -> host.front instanceof LabelSelectionActivity, 10000));
        // With IM sign-in refused, the chain still ends on label selection and never asks for
        // sessions.
        assertNull(backend.last("/app/api/v2/im/member/active_session"));
    }

    @Test
    public void backArrowsOfCodeScreensClose() throws Exception {
        LoginActivity login = openLogin();
        View pwdPage = openPasswordPage(login);
        // An unregistered number sends password login to the registration screen.
        passwordLogin(pwdPage, "13900000008", "newpass1");
        assertTrue(host.runUntil(() -> host.front instanceof DynamicCodeActivity, 5000));
        DynamicCodeActivity register = (DynamicCodeActivity) host.front;
        tap(register.findViewById(R.id.toolbar_back));
        assertTrue(register.isFinishing());
        // Back from registration returns to the login activity, which now shows code login, not
        // the password page.
        assertNotNull(shown(login, VerificCodeFragment.class));

        Intent forget = new Intent(login, ForgetPwdActivity.class);
        // The forget screen is launched directly to test its own rules.
        ForgetPwdActivity forgetPage = host.launch(ForgetPwdActivity.class, forget);
        ((TextView) forgetPage.findViewById(R.id.et_phone)).setText("13800000009");
        tap(forgetPage.findViewById(R.id.tv_get_verification_code));
        // An unregistered number gets a toast and no move to the code check.
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("该手机号未注册"), 5000));
        ((TextView) forgetPage.findViewById(R.id.et_phone)).setText("13800000003");
        tap(forgetPage.findViewById(R.id.tv_get_verification_code));
        assertTrue(host.runUntil(() -> host.front instanceof VerificSendCodeActivity, 5000));
        VerificSendCodeActivity check = (VerificSendCodeActivity) host.front;
        tap(check.findViewById(R.id.toolbar_back));
        assertTrue(check.isFinishing());
        // Back from the code check finishes only that screen; the forget screen beneath it stays
        // open.
        assertFalse(forgetPage.isFinishing());
    }
}
