/*
 * Runs signed-in Robolectric scenarios across the profile, feedback, update check, logout,
 * statistics, developer menu and location pickers. Each test first calls openHome with a seeded
 * token, opens a screen through host, clicks views and advances the looper with host.run or
 * host.runUntil. It then checks the JSON in backend.state, the request parameters read through
 * param, toasts, or the next started intent. Helpers play outside parties: picked returns a real
 * PNG as a PictureSelector result, weChatAnswers sends a SendAuth reply from the WeChat package,
 * deviceAt feeds a GPS fix and drag sends a swipe. PickReceiver registers on EventBus to catch
 * what the pickers post.
 */
package com.fennovel.portalapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.AppConstant;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.ui.activity.FeedbackActivity;
import com.fennovel.portalapp.mvp.model.entity.VillageBean;
import com.fennovel.portalapp.mvp.ui.activity.SearchLocationActivity;
import com.fennovel.portalapp.mvp.ui.activity.SelelctLocationActivity;
import com.fennovel.portalapp.mvp.ui.activity.TestActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.home.statistics.processor.HomeDBProcessor;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.amap.api.services.core.PoiItem;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal information, feedback, the location pickers, the usage-statistics collector and the
 * developer menu, each from a signed-in start against the backend stand-in.
 */
public class ProfileTest extends HomeTestBase {

    /** Opens a screen as the web actions do (a plain Intent) and lets it load. */
    private <T extends Activity> T open(Class<T> cls) throws Exception {
        // The Intent carries no extras, so the screen must load from its saved sign-in state
        // alone. The 1500 ms run lets its queued loading finish before any assertion reads its
        // views.
        T a = host.launch(cls, new Intent(AppHost.app(), cls));
        host.run(1500);
        return a;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent from the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The picture the gallery or camera hands back: a real image file. */
    private static Intent picked(String name) throws Exception {
        // Writes into the app's own cache directory, so the app can read the path it gets back.
        // Reusing a name overwrites the earlier file.
        File file = new File(AppHost.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 400x300 bitmap is written as PNG, which is lossless, so the quality argument of
            // 100 has no effect. The file is never empty, which the feedback test's size > 0 check
            // relies on.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path point at the same file, so whichever field the screen reads finds the
        // image.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The single item is copied into a mutable ArrayList before it is wrapped as the picker's
        // result Intent.
        return PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media)));
    }

    /** Plays WeChat: after the user authorizes, WeChat hands the code to the app's WXEntryActivity. */
    private void weChatAnswers(String code) throws Exception {
        // getNextStartedActivity returns the oldest intent not yet consumed. Any intent started
        // earlier and left unread would be taken here, and the package check would fail.
        Intent ask = shadowOf(AppHost.app()).getNextStartedActivity(); // the app's SendAuth request
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // An errCode of 0 is the SDK's success code, so the app handles this as an authorized
        // login and reads code.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppHost.app().getPackageName();
        args.bundle = bundle;
        args.token = "com.tencent.mm.openapi.token";
        // Overriding getPackageName makes send treat the WeChat package, not the app, as the
        // sender, so the app's entry activity accepts the message.
        android.content.Context weChat = new android.content.ContextWrapper(AppHost.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns false if it could not deliver to the target package. The 1500 ms run lets
        // the entry activity and its binding request finish, so callers can assert at once.
        assertTrue(MMessageActV2.send(weChat, args));
        host.run(1500);
    }

    private JsonObject wechat(int userId) {
        JsonObject u = user(userId);
        // Returns null when the user record has no wechat key. The unbind and move tests use that
        // null to check that a binding was removed.
        return u.has("wechat") ? u.getAsJsonObject("wechat") : null;
    }

    @Test
    public void profileShowsAndEditsNickSexAndAvatar() throws Exception {
        // The seeded token signs in as user 26690, whose record the assertions below read through
        // user(26690).
        openHome("seed-token-26690");
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        assertEquals("张女士", text(p, R.id.tv_nick));
        assertEquals("女", text(p, R.id.tv_sex));
        assertEquals("13800000001", text(p, R.id.tv_phone));

        // The sex row opens a chooser dialog, and findById looks in the front window for its male
        // option.
        p.findViewById(R.id.ll_sex).performClick();
        host.run(300);
        findById(R.id.tv_male).performClick();
        assertTrue(host.runUntil(() -> "男".equals(text(p, R.id.tv_sex)), 5000));
        // Choosing male stores 2 in the user record, while the screen shows 男.
        assertEquals(2, user(26690).get("sex").getAsInt());

        p.findViewById(R.id.ll_nick).performClick();
        host.run(300);
        ((TextView) findById(R.id.et_content)).setText(" 小张 ");
        findById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> "小张".equals(text(p, R.id.tv_nick)), 5000));

        p.findViewById(R.id.ll_avatar).performClick();
        host.run(300);
        findById(R.id.tv_photo).performClick();
        Intent gallery = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull(gallery);
        // Delivering the gallery result to p, the activity that started the picker, triggers the
        // upload. The test then waits up to 8 s for the record to gain photoBytes.
        shadowOf(p).receiveResult(gallery, Activity.RESULT_OK, picked("me.png"));
        assertTrue(host.runUntil(() -> user(26690).has("photoBytes"), 8000));
        // The stored URL holds the user id and a run of digits before .jpg, so the upload is saved
        // as a JPEG even though a PNG was picked.
        assertTrue(user(26690).get("photo").getAsString().matches(".*/static/avatar/26690-\\d+\\.jpg"));

        p.findViewById(R.id.ll_avatar).performClick();
        host.run(300);
        // The default option leaves no upload. The record's photo path just changes to end in
        // /default.png.
        findById(R.id.tv_default).performClick();
        assertTrue(host.runUntil(() -> user(26690).get("photo").getAsString().endsWith("/default.png"), 5000));
    }

    @Test
    public void weChatBindsThroughItsAnswerAndUnbinds() throws Exception {
        openHome("seed-token-26690");
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        p.findViewById(R.id.ll_wechat).performClick(); // not bound: asks WeChat to authorize
        weChatAnswers("wx-code-zhang");
        // No wait is needed here because weChatAnswers already ran the looper long enough for the
        // binding to reach the server.
        assertEquals("o-wx-zhang", wechat(26690).get("openid").getAsString());
        assertTrue(host.runUntil(() -> "张女士的微信".equals(text(p, R.id.tv_wx_nick)), 5000));

        p.findViewById(R.id.ll_wechat).performClick(); // bound: offers to unbind
        host.run(300);
        findById(R.id.tv_confirm).performClick();
        // Both the server record and the label must clear. The first check only shows that the
        // unbind request succeeded, the second that the screen refreshed.
        assertTrue(host.runUntil(() -> wechat(26690) == null, 5000));
        assertTrue(host.runUntil(() -> text(p, R.id.tv_wx_nick).isEmpty(), 5000));
    }

    @Test
    public void weChatBoundElsewhereIsMovedOnlyAfterConfirming() throws Exception {
        openHome("seed-token-26690");
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        p.findViewById(R.id.ll_wechat).performClick();
        // This code resolves to an openid already bound to user 26691. The first reply therefore
        // binds nothing, leaving 26691 untouched and 26690 unbound.
        weChatAnswers("wx-code-li-1");
        assertEquals("o-wx-li", wechat(26691).get("openid").getAsString());
        assertEquals(null, wechat(26690));
        TextView tip = (TextView) findById(R.id.tv_content);
        // The dialog names the other account by a masked phone number, with its middle digits
        // hidden.
        assertTrue(tip.getText().toString().contains("138****0002"));

        // Confirming does not reuse the first code. It starts a new authorization, which
        // weChatAnswers must answer with a fresh code.
        findById(R.id.tv_confirm).performClick(); // authorizes again, now to move the binding
        weChatAnswers("wx-code-li-2");
        // A type of 2 on the binding request marks a move. Afterwards the openid sits on 26690
        // only.
        assertEquals("2", param("/app/api/v2/member/ajax_save_member_binding", "type"));
        assertEquals("o-wx-li", wechat(26690).get("openid").getAsString());
        assertEquals(null, wechat(26691));
    }

    @Test
    public void resetPasswordCheckUpdateAndLogOut() throws Exception {
        openHome("seed-token-26690");
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        // tap clicks the view and returns the Intent it started. The comparison strips the
        // package, so only the simple class name counts.
        Intent reset = tap(p.findViewById(R.id.ll_rest_pwd));
        assertEquals("ForgetPwdActivity", reset.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The default of 0 makes a missing extra fail, rather than pass by chance.
        assertEquals(1, reset.getIntExtra("forget_pwd_type", 0));

        JsonObject up = new JsonObject();
        up.addProperty("versionName", "9.0.0");
        up.addProperty("newFeature", "新版本");
        up.addProperty("upgradeType", 1);
        up.addProperty("apkUrl", "https://api.portal.example/download/portal.apk");
        // The update record must exist before the click, because the check reads it when asked.
        backend.state.add("bugly_upgrade", up);
        host.run(100); // ButterKnife takes one click per frame
        p.findViewById(R.id.ll_check_version).performClick(); // the Bugly stand-in asks its server
        // The dialog shows the versionName with a V prefix. findText returns null until that text
        // appears in the front window.
        assertTrue(host.runUntil(() -> findText("V9.0.0") != null, 5000));

        // The update dialog is closed first so the logout click reaches the profile screen.
        findById(R.id.tv_btn_cancel).performClick();
        host.run(100);
        p.findViewById(R.id.tv_login_out).performClick();
        host.run(300);
        // Logout asks for confirmation in an AlertDialog, and its positive button carries out the
        // logout.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 5000));
        Intent login = host.front.getIntent();
        // CLEAR_TASK means the login screen replaces the whole back stack, which is why p must be
        // finishing.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // With "" as the default, this passes whether the token was removed or saved as empty.
        assertEquals("", SpUtils.get(AppHost.app(), "user_token", ""));
        assertTrue(p.isFinishing());
    }

    private static void tapRow(RecyclerView rv, int position, int id) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here. The developer menu test therefore scrolls to each row first.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void feedbackSendsTypeContentAndPictures() throws Exception {
        openHome("seed-token-26690");
        // The permission is granted before the picker opens, so no permission prompt blocks the
        // gallery intent.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity f = open(FeedbackActivity.class);
        f.findViewById(R.id.tv_type).performClick();
        host.run(300);
        // Row 1 of the type list becomes 服务问题 on screen and type 2 on the server.
        tapRow((RecyclerView) findById(R.id.rv_content), 1, 0);
        findById(R.id.tv_confirm).performClick();
        assertEquals("服务问题", text(f, R.id.tv_type));

        f.findViewById(R.id.tv_submit).performClick(); // no content yet
        assertTrue(ShadowToast.showedToast("请输入反馈内容"));
        // Empty content is rejected on the device: only a toast appears, and the feedback endpoint
        // never receives a request.
        assertEquals(null, backend.last("/app/api/v2/feedback/ajax_add_feedback"));

        ((TextView) f.findViewById(R.id.et_feedback)).setText("阿姨做得很好");
        // Position 0 of the photo list is the add tile. Its fiv child, not the whole row, opens
        // the photo sheet.
        tapRow(f.findViewById(R.id.rv_photo), 0, R.id.fiv); // the add tile
        host.run(300);
        findById(R.id.btn_pick_photo).performClick();
        Intent gallery = shadowOf(AppHost.app()).getNextStartedActivity();
        shadowOf(f).receiveResult(gallery, Activity.RESULT_OK, picked("kitchen.png"));
        host.run(300);
        // The list holds two items after one picture is picked.
        assertEquals(2, ((RecyclerView) f.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        f.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after the server accepts the feedback.
        assertTrue(host.runUntil(f::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast("提交成功，感谢您的反馈"));
        // Entry 0 is read, so the feedbacks array must start empty in each test.
        JsonObject sent = backend.state.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("阿姨做得很好", sent.get("content").getAsString());
        assertEquals("kitchen.png", sent.getAsJsonArray("pictures").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(sent.getAsJsonArray("pictures").get(0).getAsJsonObject().get("size").getAsInt() > 0);
    }

    private JsonObject event(String type, String field, String value) {
        // The lock on backend is held while iterating, because runUntil polls this while uploads
        // may add events.
        synchronized (backend) {
            for (com.google.gson.JsonElement e : backend.state.getAsJsonArray("statistics_events")) {
                JsonObject o = e.getAsJsonObject();
                // Entries without the field are skipped instead of throwing. The first match in
                // array order is returned.
                if (type.equals(o.get("type").getAsString()) && o.has(field) && value.equals(o.get(field).getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // Returning null rather than throwing lets runUntil keep polling until the event arrives.
        return null;
    }

    @Test
    public void statisticsCollectorRecordsPagesAndReportsThem() throws Exception {
        openHome("seed-token-26690");
        open(PersonalInformationActivity.class);
        // Closing pauses every screen, so the collector records the profile page with its in and
        // out times and reports it.
        host.close(); // the user leaves the app: each screen pauses
        String info = PersonalInformationActivity.class.getCanonicalName();
        // This wait is 15 s, longer than the others, because the report is sent only after the
        // pause is recorded.
        assertTrue(host.runUntil(() -> event("page", "target", info) != null, 15000));
        JsonObject e = event("page", "target", info);
        assertEquals(HomeActivity.class.getCanonicalName(), e.get("from").getAsString());
        assertEquals("首页", e.get("fromName").getAsString());
        assertEquals("YOUR_STATISTICS_APP_KEY", e.get("key").getAsString());
        assertEquals(android.os.Build.MODEL, e.get("deviceModel").getAsString());
        // Both times are sent as strings of digits. Leaving a page can never be stamped before
        // entering it.
        assertTrue(Long.parseLong(e.get("outDateTime").getAsString()) >= Long.parseLong(e.get("inDateTime").getAsString()));
        // what the server took is deleted from statistics_db
        String rid = e.get("rid").getAsString();
        // A new HomeDBProcessor is built on each poll to read the current rows. The check passes
        // once the uploaded rid is gone from the local table.
        assertTrue(host.runUntil(() -> new HomeDBProcessor(AppHost.app()).queryPage().stream().noneMatch(r -> rid.equals(r.get("rid"))), 5000));

        // a crash of one of the app's threads is stored as an error log and sent at once
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crash.start();
        // join makes sure the thread has died, and its error log has been stored, before polling
        // for the upload.
        crash.join();
        assertTrue(host.runUntil(() -> event("log", "desc", "java.lang.IllegalStateException: boom") != null, 5000));
        // The content holds the stack trace, which names ProfileTest because the throwing lambda
        // is defined in this class.
        assertTrue(event("log", "desc", "java.lang.IllegalStateException: boom").get("content").getAsString().contains("ProfileTest"));
    }

    @Test
    public void developerMenuLogsIntoImAndEachRowOpensItsScreen() throws Exception {
        openHome("seed-token-26690");
        // The IM account and token are saved before launch, because the menu logs into IM as it is
        // created.
        SpUtils.put(AppHost.app(), "user_im_account", "c13800000001");
        SpUtils.put(AppHost.app(), "user_im_token", "im-token-26690");
        TestActivity menu = host.launch(TestActivity.class, new Intent(AppHost.app(), TestActivity.class));
        host.run(500);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        // One simple class name per row index. The null at 19 is skipped in the loop, because that
        // row signs out and is tapped last.
        String[] screens = {"WebViewActivity", "MissionScheduleActivity", "SettingLimitActivity", "RechargeActivity",
                "TransferOutActivity", "OneKeyLoginActivity", "StatisticsActivity", "WebViewActivity", "BankTransferActivity",
                "AgentsListActivity", "ServiceStatisticsActivity", "HomeActivity", "WebViewActivity", "SelelctLocationActivity",
                "P2PMessageActivity", "WebViewActivity", "WebViewActivity", "WebViewActivity", "WebViewActivity", null,
                "CardYearScheduleActivity"};
        RecyclerView rows = menu.findViewById(R.id.recyclerview);
        // The count must equal screens.length, so adding a row to the menu means adding an entry
        // here.
        assertEquals(21, rows.getAdapter().getItemCount());
        // Draining clears intents started while the menu loaded, so the first
        // getNextStartedActivity returns row 0's intent.
        drainStarted();
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) {
                continue;
            }
            rows.scrollToPosition(i);
            // Scrolling and a short run lay the row out, so tapRow finds a view holder for it.
            host.run(50);
            drainStarted();
            tapRow(rows, i, 0);
            Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals("row " + i, screens[i], next.getComponent().getClassName().replaceAll(".*\\.", ""));
            if (i == 0) {
                // Only row 0 has its WebViewActivity URL checked. The other rows are matched on
                // class name alone.
                assertTrue(next.getStringExtra(WebViewActivity.URL).endsWith("orderEvaluate?orderId=800341"));
            }
        }

        rows.scrollToPosition(19);
        host.run(50);
        drainStarted();
        // Row 19 signs out of everything. Afterwards the saved token and IM account are both
        // empty, and the menu itself finishes.
        tapRow(rows, 19, 0); // kill all and log in again
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 5000));
        assertTrue(menu.isFinishing());
        assertEquals("", SpUtils.get(AppHost.app(), "user_token", ""));
        assertEquals("", SpUtils.get(AppHost.app(), "user_im_account", ""));
    }

    /** Stands for the web page's screen: takes what a picker posts under its tags. */
    public static class PickReceiver {
        /**
         * The two lists fill in post order. Tests read index 0, the first pick each screen posts.
         */
        final List<EventBusObject> picks = new java.util.ArrayList<>();
        final List<EventBusObject> villages = new java.util.ArrayList<>();

        /**
         * The EventBus library calls these private methods by reflection, matching on the tag and
         * the EventBusObject type.
         */
        @Subscriber(tag = "map_location_result")
        private void picked(EventBusObject o) {
            picks.add(o);
        }

        @Subscriber(tag = "map_location_village_result")
        private void village(EventBusObject o) {
            villages.add(o);
        }
    }

    @Test
    public void mapPickerListsPlacesNearTheCameraAndPostsTheFoundAddress() throws Exception {
        openHome("seed-token-26690");
        PickReceiver page = new PickReceiver();
        // Registering before launch ensures the pick posted just before the screen finishes is not
        // missed.
        EventBus.getDefault().register(page);
        shadowOf(AppHost.app()).grantPermissions(AppConstant.PermissionGroup.location);
        // The fix is set before launch, so the map centres on this point and lists places around
        // it.
        deviceAt(31.221, 121.544);
        SelelctLocationActivity m = host.launch(SelelctLocationActivity.class,
                new Intent(AppHost.app(), SelelctLocationActivity.class).putExtra("type", 1)); // the community search's map
        ListView near = m.findViewById(R.id.lv_location_nearby);
        assertTrue(host.runUntil(() -> near.getAdapter().getCount() == 3, 3000)); // the places within 1 km
        assertEquals("锦绣路地铁站", ((PoiItem) near.getAdapter().getItem(0)).getTitle()); // nearest first
        ((TextView) m.findViewById(R.id.ed_keyword)).setText("书"); // in 上海市 only, not 王府井书店
        ListView found = m.findViewById(R.id.lv_search_result);
        assertTrue(host.runUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == 2, 3000));
        // getView builds a fresh row and clicks it. The pick therefore comes from a listener the
        // adapter sets on the row, not from the ListView's item click.
        found.getAdapter().getView(1, null, found).performClick();
        PoiItem picked = page.picks.get(0).getMapResultItem();
        assertEquals("徐家汇书城", picked.getTitle());
        assertEquals("徐汇区", picked.getAdName());
        // Posting the pick is followed by finish, so the screen closes as the web page receives
        // the place.
        assertTrue(m.isFinishing());
    }

    /** Plays the user's finger: drags across the map by dx pixels. */
    private static void drag(View map, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN, MOVE and UP come 100 ms apart from x 2100, y 100. A negative dx moves the finger
        // left, which pans the camera east.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 2100, 100, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 2100 + dx, 100, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 2100 + dx, 100, 0));
    }

    /** Plays the phone's location service: its latest fix. */
    private static void deviceAt(double lat, double lng) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamping the fix with the current time makes it the newest one. simulateLocation then
        // hands it to listeners and to the last known location.
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) AppHost.app().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void communitySearchInAChosenCityPostsThePick() throws Exception {
        openHome("seed-token-26690");
        shadowOf(AppHost.app()).grantPermissions(AppConstant.PermissionGroup.location);
        PickReceiver page = new PickReceiver();
        EventBus.getDefault().register(page);
        deviceAt(31.221, 121.544);
        SearchLocationActivity s = host.launch(SearchLocationActivity.class,
                new Intent(AppHost.app(), SearchLocationActivity.class).putExtra("type", 1)); // toMapEditAddress
        host.run(1500);
        // The city label starts from the device fix, and the header row lets the user switch
        // cities.
        assertTrue(host.runUntil(() -> "上海市".equals(text(s, R.id.tv_city)), 3000)); // the located city
        s.findViewById(R.id.tv_city).performClick();
        host.run(300);
        RecyclerView cities = s.findViewById(R.id.rv_city);
        assertEquals(2, cities.getAdapter().getItemCount());
        // Row 1 of the two cities is 北京市. The next search must carry that city's code.
        tapRow(cities, 1, 0);
        assertEquals("北京市", text(s, R.id.tv_city));

        ((TextView) s.findViewById(R.id.et_keyword)).setText("阳光");
        // Typing starts the search. The 1000 ms run gives the request and the list refresh time to
        // finish before the count is read.
        host.run(1000);
        RecyclerView results = s.findViewById(R.id.rv_result);
        assertEquals("00100001", param("/app/api/v2/member/address/search_community", "code"));
        assertEquals(1, results.getAdapter().getItemCount());
        ((TextView) s.findViewById(R.id.et_keyword)).setText("不存在");
        host.run(1000);
        // A keyword with no matches shows tv_empty instead of a list.
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_empty).getVisibility());

        ((TextView) s.findViewById(R.id.et_keyword)).setText("阳光");
        host.run(1000);
        tapRow(results, 0, 0);
        assertEquals("阳光小区", page.picks.get(0).getCommunityListBean().getCname());
        assertTrue(s.isFinishing());
    }

    @Test
    public void mapPickerFindsCommunitiesByKeywordAndPostsTheVillage() throws Exception {
        openHome("seed-token-26690");
        PickReceiver page = new PickReceiver();
        EventBus.getDefault().register(page);
        shadowOf(AppHost.app()).grantPermissions(AppConstant.PermissionGroup.location);
        deviceAt(31.221, 121.544);
        SelelctLocationActivity m = host.launch(SelelctLocationActivity.class,
                new Intent(AppHost.app(), SelelctLocationActivity.class).putExtra("type", 2)); // gotoMap
        assertTrue(host.runUntil(() -> "上海市".equals(text(m, R.id.tv_city)), 3000)); // the located city
        ListView near = m.findViewById(R.id.lv_location_village);
        assertTrue(host.runUntil(() -> near.getAdapter().getCount() == 2, 3000)); // 501, 503 within 2 km; 502 is not
        // Worked check: 121.5655 - 121.544 = 0.0215 degrees of longitude. At latitude 31.221 that
        // is about 0.0215 × 111.32 km × 0.855, or roughly 2.05 km east.
        drag(m.findViewById(R.id.map_view), -2000); // the camera moves about 2.04 km east
        assertTrue(host.runUntil(() -> near.getAdapter().getCount() == 1, 3000)); // 501 is now out of reach
        // The coordinate search is repeated from the moved camera, not from the device fix. It is
        // compared within 0.0001 degrees.
        assertEquals(121.5655, Double.parseDouble(param("/app/api/v2/member/address/search_coordinate", "longitude")), 0.0001);
        ((TextView) m.findViewById(R.id.ed_keyword)).setText("花园");
        host.run(1000);
        // The keyword search uses the located city's code, since no city was chosen on this
        // screen.
        assertEquals("00200001", param("/app/api/v2/member/address/search_community", "code"));
        ListView found = m.findViewById(R.id.lv_search_village_result);
        assertEquals(2, found.getAdapter().getCount());
        // Row 1 is the third community, 503. Its posted VillageBean carries the full address, its
        // id and the region code.
        found.getAdapter().getView(1, null, found).performClick();
        VillageBean v = page.villages.get(0).getVillageBean();
        assertEquals("上海市浦东新区滨江花园", v.getCityAddress());
        assertEquals(503, v.getCommunityid());
        assertEquals("310115", v.getRegioncode());
        assertTrue(m.isFinishing());
    }
}
