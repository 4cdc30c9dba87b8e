/*
 * Exercises the start-up path against the backend that AppHost.backend() returns. Tests first
 * change its state or routes, launch an activity through the shared AppHost and advance the app's
 * clock with run or runUntil. They then check the front activity, stored preferences, the
 * backend's request log and the shown windows. Dialogs are found by walking AppHost.windows(), as
 * findText does.
 */
package com.fennovel.portalapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.model.api.service.StartUpService;
import com.fennovel.portalapp.mvp.model.entity.AccessTimeBean;
import com.fennovel.portalapp.mvp.ui.activity.GuideActivity;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.widget.MyBanner;
import com.google.gson.JsonObject;
import com.jess.arms.download.FileHelper;
import com.jess.arms.greenDao.DaoManager;
import com.jess.arms.greenDao.UserEntity;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: cold start, splash handshake and route, guide, in-app upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private Backend backend;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.backend();
        AppHost.freshCrashHandler();
    }

    /**
     * A plain MAIN intent, without the launcher category.
     */
    private StartUpActivity splash() {
        return host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void coldStartWiresNetworkAndDatabase() throws Exception {
        BaseApp app = (BaseApp) AppHost.app();
        SpUtils.put(app, "user_token", "t-1");
        AccessTimeBean bean = app.getAppComponent().repositoryManager()
                .obtainRetrofitService(StartUpService.class).getAccessTime().blockingFirst();
        assertTrue(bean.isSuccess());
        // The token stored just before the call reaches the request's user_token header, so the
        // network layer reads it at call time.
        assertEquals("t-1", backend.last("/app/api/v2/access_time").header("user_token"));

        DaoManager.getInstance().getDaoSession().insertOrReplace(new UserEntity("13800000001", "2026-12-17"));
        // get(0) is the inserted row only while it is the only row in the table.
        assertEquals("13800000001", DaoManager.getInstance().getDaoSession().getUserEntityDao().loadAll().get(0).getPhone());
    }

    @Test
    public void firstRunSignsStoresConfigAndOpensGuide() throws Exception {
        StartUpActivity splash = splash();
        // With nothing stored, the splash goes to the guide and finishes itself.
        assertTrue(host.runUntil(() -> host.front instanceof GuideActivity, 10000));
        assertTrue(splash.isFinishing());
        // The sign stored from the handshake must equal the access time the backend recorded last.
        String accessTime = (String) SpUtils.get(splash, "wx_access_sign", "");
        assertEquals(accessTime, backend.state.get("last_access_time").getAsString());
        // The stored access token is Base64 without line breaks and decodes to 128 bytes.
        assertEquals(128, Base64.decode((String) SpUtils.get(splash, "wx_access_token", ""), Base64.NO_WRAP).length);
        JsonObject config = backend.state.getAsJsonObject("config");
        assertEquals(config.get("appointment_url").getAsString(), SpUtils.get(splash, "appointment_url", ""));
        // The backend's personal_center_url is stored under the key mine_url.
        assertEquals(config.get("personal_center_url").getAsString(), SpUtils.get(splash, "mine_url", ""));
        assertTrue(new File((String) SpUtils.get(splash, "START_SCREEN_PIC", "")).isFile());
    }

    @Test
    public void routeFollowsStoredToken() throws Exception {
        // is_show_already skips the guide. With no token the route is one-key login; once a token
        // is stored, a second launch goes home.
        SpUtils.put(AppHost.app(), "is_show_already", true);
        StartUpActivity splash = splash();
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 10000));
        assertTrue(splash.isFinishing());

        SpUtils.put(AppHost.app(), "user_token", "seed-token-26690");
        splash();
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
    }

    @Test
    public void versionRuleShowsForcedOrOptionalUpdate() throws Exception {
        // With min_version 1.0.1 the update dialog shows and the splash stays in front; the newest
        // window is the last one AppHost.windows() returns.
        backend.state.getAsJsonObject("config").getAsJsonObject("version").addProperty("min_version", "1.0.1");
        splash();
        host.run(3000);
        List<String> texts = AppHost.texts(AppHost.windows().get(AppHost.windows().size() - 1));
        assertTrue(texts.toString(), texts.contains("修复已知问题") && texts.contains("优化启动速度"));
        assertTrue(host.front instanceof StartUpActivity);

        // reset drops the min_version change before current_version is set, and is_show_already
        // makes the route after the dialog skip the guide.
        backend.reset();
        backend.state.getAsJsonObject("config").getAsJsonObject("version").addProperty("current_version", "1.0.1");
        SpUtils.put(AppHost.app(), "is_show_already", true);
        splash();
        host.run(3000);
        View optional = AppHost.windows().get(AppHost.windows().size() - 1);
        assertTrue(AppHost.texts(optional).contains("修复已知问题"));
        // A Back key down and up sent to the dialog's root dismisses it, and the start-up flow
        // goes on to one-key login.
        optional.getRootView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        optional.getRootView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 10000));
    }

    @Test
    public void aDownloadedUpdateInstallsAtTheNextStart() throws Exception {
        // The update downloaded before: an APK (the app's own resource package) in the download folder.
        File apk = new File(FileHelper.getDownLoadFilePath("portal.apk"));
        // The app's resource package is copied in as the downloaded APK, and update_apk_url marks
        // that download for the next start to offer.
        java.nio.file.Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        SpUtils.put(AppHost.app(), "update_apk_url", "https://api.portal.example/download/portal.apk");
        splash();
        assertTrue(host.runUntil(() -> findText("立即安装新版本") != null, 5000));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确定
        // Idling the main looper lets the click's work run before the started activities are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(host.front instanceof StartUpActivity);
    }

    @Test
    public void failingConfigShowsToast() throws Exception {
        // The config route answers 500 with an empty body. The splash stays in front and shows its
        // toast.
        backend.route("POST /app/api/v2/config", req -> new Backend.Raw(500, "text/plain", new byte[0]));
        splash();
        assertTrue(host.runUntil(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(host.front instanceof StartUpActivity);
    }

    @Test
    public void guideLastPageLeavesForLogin() throws Exception {
        GuideActivity guide = host.launch(GuideActivity.class, new Intent());
        ViewPager2 pager = ((MyBanner) guide.findViewById(R.id.banner)).getViewPager2();
        // Each fake drag moves left by 60% of the width, a negative offset, and turns one page, so
        // three drags take the current item from 0 to 3.
        assertEquals(4, pager.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) { // the user swipes to the fourth page
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() * 0.6f);
            pager.endFakeDrag();
            host.run(1000);
        }
        assertEquals(3, pager.getCurrentItem());
        assertFalse(guide.isFinishing());
        // Position 3 is current, so its view holder is bound; clicking its item view leaves for
        // one-key login.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(3).itemView;
        page.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 5000));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void upgradeServiceShowsBuglyDialog() throws Exception {
        JsonObject up = new JsonObject();
        up.addProperty("versionName", "2.0.0");
        up.addProperty("newFeature", "新首页;更快的登录;修复问题");
        // The three ';'-separated items of newFeature become the dialog list's 3 rows, and the
        // title shows versionName after a V.
        up.addProperty("upgradeType", 2);
        up.addProperty("apkUrl", "https://api.portal.example/download/portal.apk");
        up.addProperty("fileSize", 65536);
        backend.state.add("bugly_upgrade", up);
        host.launch(LoginActivity.class, new Intent());
        // The upgrade check is answered from the bugly_upgrade record placed in the backend's
        // state above.
        Beta.checkUpgrade(false, true);
        assertTrue(host.runUntil(() -> findText("V2.0.0") != null, 5000));
        View dialog = findText("V2.0.0").getRootView();
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_btn_cancel).getVisibility());
    }

    private static TextView findText(String text) {
        try {
            for (View root : AppHost.windows()) {
                List<View> found = new java.util.ArrayList<>();
                // FIND_VIEWS_WITH_TEXT matches text that contains the given text, ignoring case.
                // The first shown window with a match wins, with its first match; with no match
                // anywhere the result is null.
                root.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty() && root.isShown()) {
                    return (TextView) found.get(0);
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchecked because findText declares none.
            throw new IllegalStateException(e);
        }
        return null;
    }
}
