/*
 * Shared steps for Robolectric login tests. They drive the app from the splash screen to code
 * login and then the password page, send finger taps, and read back what the app and the fake
 * backend recorded. A subclass must set the backend field before calling user, code or appHash,
 * because each of those reads backend.state. Each test instance gets its own host, which the step
 * methods use to run the main looper until a condition holds. The static helpers search the window
 * list, the fragment manager, the app's local user table and its preference store directly.
 */
package com.fennovel.portalapp;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;
import com.fennovel.portalapp.mvp.ui.fragment.login.PwdLoginFragment;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificCodeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.greenDao.DaoManager;
import com.jess.arms.greenDao.UserEntity;
import com.umeng.umverify.UMVerifyHelper;

import java.security.MessageDigest;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screens' steps and the lookups the login tests share. */
abstract class LoginSteps {
    /**
     * Set by the subclass before any step runs; user, code and appHash dereference it and throw
     * NullPointerException while it is null.
     */
    protected Backend backend;
    protected final AppHost host = new AppHost();

    static void carrier(String code, String token) {
        // Builds the carrier's canned JSON by concatenation, so values must not contain quotes.
        // For example, code 600000 with token T gives {"code":"600000","token":"T"}, and a null
        // token leaves the token key out.
        UMVerifyHelper.setCarrierAnswer("{\"code\":\"" + code + "\"" + (token == null ? "" : ",\"token\":\"" + token + "\"") + "}");
    }

    /** Splash → one-key login (consent agreed; this device has no carrier) → code login. */
    LoginActivity openLogin() throws Exception {
        host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
        // windowWith scans every window, so this waits up to 10000 ms for the consent window
        // showing 同意, which is a window of its own rather than an activity.
        assertTrue(host.runUntil(() -> windowWith("同意") != null, 10000));
        windowWith("同意").findViewById(R.id.tv_login_agreement_agree).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof LoginActivity, 5000));
        // Runs 500 ms more after the switch so work posted by the new activity has run before the
        // caller inspects it.
        host.run(500);
        return (LoginActivity) host.front;
    }

    View openPasswordPage(LoginActivity login) throws Exception {
        // shown returns null unless the code-login fragment is the visible one, in which case this
        // line fails with NullPointerException.
        tap(shown(login, VerificCodeFragment.class).getView().findViewById(R.id.tv_password_login));
        assertTrue(host.runUntil(() -> shown(login, PwdLoginFragment.class) != null, 2000));
        View page = shown(login, PwdLoginFragment.class).getView();
        ((CheckBox) page.findViewById(R.id.check_box_agreement)).setChecked(true);
        // The agreement box is ticked before returning, so every caller starts with consent given
        // on the password page.
        return page;
    }

    void passwordLogin(View pwdPage, String phone, String password) throws Exception {
        ((TextView) pwdPage.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) pwdPage.findViewById(R.id.et_pwd)).setText(password);
        // Both fields are filled before the tap, so the button sees the typed values when it
        // handles the click.
        tap(pwdPage.findViewById(R.id.tv_login));
    }

    /** A finger tap: down and up in the middle of the view, then the posted click runs. */
    void tap(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // Both events share downTime t and the up event is stamped 50 ms later, which is short
        // enough to count as a click rather than a long press.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        // Events from obtain come from a pool and are returned to it once dispatched.
        down.recycle();
        up.recycle();
        // The view posts its click rather than running it during the up event, so idling the main
        // looper is what runs the OnClickListener before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ClickableSpan[] links(TextView v) {
        // Throws ClassCastException if the view's text was set as a plain String rather than a
        // Spanned.
        Spanned text = (Spanned) v.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    /** The next screen the app asked for, taken off the queue (so it is not brought up). */
    static Intent nextStarted(Class<?> cls) {
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        // A missing start fails the test instead of returning null. Comparing class names checks
        // that the intent names an explicit component.
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The visible fragment of that class in the activity, or null. */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped, and the first visible match in manager order wins.
            if (cls.isInstance(f) && f.isVisible()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The top window that shows this text, or null. */
    static View windowWith(String text) {
        try {
            List<View> windows = AppHost.windows();
            // Walks from the last window down, so when two windows show the text, the one added
            // later is returned.
            for (int i = windows.size() - 1; i >= 0; i--) {
                if (windows.get(i).isShown() && AppHost.texts(windows.get(i)).contains(text)) {
                    return windows.get(i);
                }
            }
            return null;
        } catch (Exception e) {
            // Wraps checked exceptions so the method can be called inside the lambdas passed to
            // runUntil.
            throw new IllegalStateException(e);
        }
    }

    JsonObject user(String phone) {
        // Linear scan of the backend's users array. Gson returns the stored object itself, so a
        // test that edits the result changes the backend's state.
        for (JsonElement e : backend.state.getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The latest code the backend sent to phone for purpose, or null. */
    String code(String phone, String purpose) {
        JsonArray log = backend.state.getAsJsonArray("issued_codes");
        // Scans from the newest entry, so after a resend the second code is returned, not the
        // first.
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject c = log.get(i).getAsJsonObject();
            if (phone.equals(c.get("phone").getAsString()) && purpose.equals(c.get("purpose").getAsString())) {
                return c.get("code").getAsString();
            }
        }
        return null;
    }

    /** The app's UserEntity row for phone, or null. */
    static UserEntity savedUser(String phone) {
        // Reads every row. LoginTest clears the table in setUp and tearDown, so only rows the app
        // wrote during the test are found.
        for (UserEntity e : DaoManager.getInstance().getDaoSession().getUserEntityDao().loadAll()) {
            if (phone.equals(e.getPhone())) {
                return e;
            }
        }
        return null;
    }

    static Object sp(String key, Object def) {
        // Reads through the app's own utility, so assertions see the values exactly as the app
        // wrote them.
        return SpUtils.get(AppHost.app(), key, def);
    }

    /** What the app sends for a password: MD5(MD5(salt + p)) in lower-case hex. */
    String appHash(String p) throws Exception {
        return md5(md5(backend.state.get("password_salt").getAsString() + p));
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Hashes the UTF-8 bytes. b & 0xff turns the signed byte into 0..255 so %02x prints two
        // digits; for example, byte -1 becomes ff rather than ffffffff.
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
