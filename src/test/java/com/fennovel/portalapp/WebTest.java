/*
 * Drives the app's web screens through the HostWebView shadow that @Config puts behind each
 * WebView. A test reads the loaded URL, status, HTML and the scripts the app ran from that shadow,
 * and calls act to fire one of the page's bridge actions as if the page had called it. started
 * catches a screen that a tap or action starts by idling the main looper and taking the next start
 * request, without bringing that screen up; openFrom and nested let the host bring a
 * WebViewActivity to the front. wallet opens home signed in and taps its recharge entry, leaving
 * home in the home field. Tests that need app events register this object with EventBus, so heard
 * collects them in events.
 */
package com.fennovel.portalapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.MoreFeaturesActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.base.EventBusMessage;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: opening one, the "Mine" tab, the page's bridge actions, downloads and sharing. */
@Config(shadows = HostWebView.class)
public class WebTest extends HomeTestBase {
    /**
     * openHome signs in with this token, and pages get it back as their wx_token parameter.
     */
    private static final String TOKEN = "seed-token-26690";

    /**
     * Shadow.extract returns the HostWebView shadow behind the view; the page is read and driven
     * through it.
     */
    private static HostWebView web(WebView view) {
        return Shadow.extract(view);
    }

    /** Taps a view of home and waits for the page it opens. */
    private WebViewActivity openFrom(View view) throws Exception {
        host.run(1600); // UIJump takes one tap per 1.5 s
        // performClick skips touch dispatch. The wait also needs a non-empty toolbar title, so it
        // ends once the screen has filled in its title, not merely once it exists.
        view.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof WebViewActivity && ((TextView) host.front.findViewById(R.id.toolbar_title)).length() > 0, 5000));
        return (WebViewActivity) host.front;
    }

    /**
     * Set by wallet, so tests can reach home again after opening pages over it.
     */
    private HomeActivity home;

    /**
     * Opens home signed in with TOKEN, waits until its first page shows tv_recharge, and opens the
     * page that entry leads to.
     */
    private WebViewActivity wallet() throws Exception {
        home = openHome(TOKEN);
        assertTrue(host.runUntil(() -> page(home, 0).getView().findViewById(R.id.tv_recharge).isShown(), 5000));
        return openFrom(page(home, 0).getView().findViewById(R.id.tv_recharge));
    }

    private static HostWebView web(WebViewActivity a) {
        return web((WebView) a.findViewById(R.id.webview));
    }


    /** Lets the app run without bringing up what it starts; returns the first screen it started, or null. */
    private static Intent started(long ms) throws Exception {
        // Advances main-looper time 50 ms per step, so started(300) tries six steps. It returns
        // the first start request seen, or null if none comes in time.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
            if (next != null) {
                drainStarted();
                return next;
            }
            // The 10 ms of wall-clock sleep between steps lets work on other threads move on.
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * The short class name loses everything up to its last dot, so
     * ".mvp.ui.activity.WebViewActivity" becomes WebViewActivity. A null intent gives null, which
     * then fails the caller's equality check.
     */
    private static String screen(Intent i) {
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private List<String> scriptsAfter(HostWebView web, String action, String params, long ms) throws Exception {
        // Earlier scripts are taken first, so the list returned holds only what the action and the
        // wait produced. A screen the action starts is consumed by started and never brought up.
        web.takeScripts();
        web.act(action, params);
        started(ms);
        return web.takeScripts();
    }

    @Test
    public void openAPageWithTheUsersTokensAndItsTitle() throws Exception {
        WebViewActivity page = wallet();
        HostWebView web = web(page);
        // This is the access token stored by the start-up handshake, and the page URL must carry
        // it in encoded form.
        String access = (String) SpUtils.get(page, "wx_access_token", "");
        assertFalse(access.isEmpty());
        // The tokens are added encoded, so a "+" of the access token reaches the page as it is.
        assertEquals("https://api.portal.example/h5/wallet?orderId=9001&wx_access_token=" + android.net.Uri.encode(access) + "&wx_token=" + TOKEN,
                web.page);
        // The backend reads back the decoded value, so the encoding round-trips.
        assertEquals(access, backend.last("/h5/wallet").param("wx_access_token"));
        assertEquals(TOKEN, backend.last("/h5/wallet").param("wx_token"));
        assertEquals("我的钱包", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(page.findViewById(R.id.tv_right).isShown()); // type 3: no right button
        // Loading the page also ran productList and a getPaddingTop call.
        List<String> scripts = web.takeScripts();
        assertTrue(scripts.contains("window.App.productList()"));
        assertTrue(scripts.stream().anyMatch(s -> s.startsWith("window.App.getPaddingTop(")));

        // Back asks the page to go back; the screen stays.
        host.run(1000);
        // onKeyDown is called straight on the activity, so Back goes through the screen's own
        // handling, which calls gotoBack on the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("[window.App.gotoBack()]", web.takeScripts().toString());
        assertFalse(page.isFinishing());
        // The page's back button tapped twice quickly closes the screen.
        page.findViewById(R.id.toolbar_back).performClick();
        // The two clicks run with no app time between them.
        page.findViewById(R.id.toolbar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatIsGoneShowsTheErrorView() throws Exception {
        HomeActivity home = openHome(TOKEN);
        // Type -1 opens the gone page straight away, not from a tap on home.
        WebViewActivity.OpenInstance(home, "https://api.portal.example/h5/activity/renew", -1);
        assertTrue(host.runUntil(() -> host.front instanceof WebViewActivity, 3000));
        host.run(500);
        // The shadow records the 404 status of the load, and the screen shows its failure text.
        assertEquals(404, web(host.front.findViewById(R.id.webview)).status);
        assertNotNull(findText("页面加载失败"));
    }

    @Test
    public void theSubstitutionTileAndEveryPageTheServerNamesOpenWithTheirTitles() throws Exception {
        home = openHome(TOKEN);
        // The grid is filled from the query_king response, so the test waits for that request
        // before tapping a tile.
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        RecyclerView grid = page(home, 0).getView().findViewById(R.id.rv_function);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // 全部
        assertTrue(host.runUntil(() -> host.front instanceof MoreFeaturesActivity, 3000));
        host.run(500);
        RecyclerView tiles = host.front.findViewById(R.id.recyclerview);
        WebViewActivity page = openFrom(tiles.findViewHolderForAdapterPosition(5).itemView); // 换人申请
        assertEquals("https://api.portal.example/h5/substitution?orderId=9001", page.getIntent().getStringExtra(WebViewActivity.URL));
        assertEquals(200, web(page).status);
        assertEquals("换人申请", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // Every page the state names (links, targets, tiles, config) opens as a page of its own;
        // a page with an end day is the gone page above.
        JsonObject pages = backend.state.getAsJsonObject("pages");
        // A TreeSet sorts the paths and drops repeats. The pattern takes only lowercase letters,
        // underscores and slashes after /h5/, so a query or a digit ends the path: a wallet link
        // with ?orderId=9001 yields /h5/wallet.
        java.util.Set<String> paths = new java.util.TreeSet<>();
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("https://api\\.portal\\.example(/h5/[a-z_/]+)")
                .matcher(backend.state.toString()); m.find(); ) {
            paths.add(m.group(1));
        }
        for (String path : paths) {
            // Pages with an until entry are the gone kind and are left out.
            if (pages.has(path) && pages.getAsJsonObject(path).has("until")) {
                continue;
            }
            // Each page opens over the current front, so the screens stack; the assertion message
            // names the path that failed.
            WebViewActivity before = (WebViewActivity) host.front;
            WebViewActivity.OpenInstance(before, "https://api.portal.example" + path, -1);
            assertTrue(path, host.runUntil(() -> host.front != before && host.front instanceof WebViewActivity
                    && ((TextView) host.front.findViewById(R.id.toolbar_title)).length() > 0, 3000));
            assertEquals(path, 200, web(host.front.findViewById(R.id.webview)).status);
        }
    }

    /**
     * JUnit makes a new test object for each test, so this list starts empty every time.
     */
    private final List<EventBusMessage> events = new ArrayList<>();

    @Subscriber
    private void heard(EventBusMessage m) {
        // Only these four ids are kept, so index lookups such as events.get(0) see nothing else.
        if (m.getMessageId() == 52 || m.getMessageId() == 53 || m.getMessageId() == 27 || m.getMessageId() == 11) {
            events.add(m);
        }
    }

    @Test
    public void mineTabLoadsItsPageAndRunsItsActions() throws Exception {
        // Registering before home opens catches the tab page's load events.
        EventBus.getDefault().register(this);
        HomeActivity home = openHome(TOKEN);
        home.findViewById(R.id.rb_3).performClick();
        host.run(500);
        WebView view = page(home, 3).getView().findViewById(R.id.web_view);
        HostWebView web = web(view);
        assertEquals(TOKEN, backend.last("/h5/mine").param("wx_token"));
        // Loaded (52), then its height: five blocks of 24 px at the screen's density (53).
        assertEquals(52, events.get(0).getMessageId());
        EventBusMessage height = events.get(1);
        assertEquals(53, height.getMessageId());
        // Five blocks of 24 px scaled by density: 120 at density 1.0 and 240 at 2.0, and the cast
        // drops any fraction.
        assertEquals((int) (5 * 24 * home.getResources().getDisplayMetrics().density), height.getObj()[0]);

        // Here the host brings the screen up, unlike started, so its views can be used.
        web.act("goPersonInfo", "{}");
        host.run(300);
        assertTrue(host.front instanceof PersonalInformationActivity);
        // A new nickname there: the tab's page loads again and names the user by it.
        host.front.findViewById(R.id.ll_nick).performClick();
        host.run(300);
        ((TextView) findById(R.id.et_content)).setText("小张");
        findById(R.id.tv_confirm).performClick();
        // The wait ends when the tab's reloaded HTML holds the new nickname in a paragraph.
        assertTrue(host.runUntil(() -> web.html.contains("<p>小张</p>"), 5000));

        web.act("logOut", "{}");
        host.run(300);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 3000));
        // After logging out, user_token is empty.
        assertEquals("", SpUtils.get(home, "user_token", ""));

        // A customer without an order gets the quick-appointment page as a tab; it loads and tells its height (the name and two blocks).
        user(26692).addProperty("select_service_tag", false);
        // A second user with select_service_tag false gets the appointment page, loaded with that
        // user's own token.
        openHome("seed-token-26692").findViewById(R.id.rb_2).performClick();
        host.run(500);
        assertEquals("seed-token-26692", backend.last("/h5/appointment").param("wx_token"));
        // Three blocks: 3 * 24 at density 2.0 is 144.
        assertTrue(events.stream().anyMatch(m -> m.getMessageId() == 53 && m.getObj()[0].equals((int) (3 * 24 * home.getResources().getDisplayMetrics().density))));
    }

    @Test
    public void walletAndPayActionsReachTheirScreensAndCharges() throws Exception {
        WebViewActivity page = wallet();
        HostWebView web = web(page);
        // Not bound to WeChat: the bind prompt, which leads to personal info.
        web.act("gotoWalletRecharge", "{}");
        // The first recharge stops at the bind prompt because the user has no wechat entry yet.
        host.run(1000);
        assertNotNull(findText("尚未绑定微信，是否前往绑定微信？"));
        // Earlier start requests are cleared, so started reads the one the confirm click makes.
        drainStarted();
        findText("尚未绑定微信，是否前往绑定微信？").getRootView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("PersonalInformationActivity", screen(started(500)));
        // deepCopy gives this user a JsonObject of its own, so a later change to one user's
        // binding does not show on the other's.
        user(26690).add("wechat", user(26691).get("wechat").deepCopy());
        web.act("gotoWalletRecharge", "{}");
        assertEquals("RechargeActivity", screen(started(3000)));
        web.act("gotoWalletRollout", "{}");
        assertEquals("TransferOutActivity", screen(started(3000)));

        // A month bill by Alipay (payType 2): an unpaid charge of the bill; Alipay answers unpaid.
        List<String> js = scriptsAfter(web, "gotoMonthPay", "{'data':{'tradeNo':'B202401150001','payType':2}}", 3000);
        // The charge request for the Alipay bill payment carries payType 2.
        assertEquals("2", param("/app/api/v2/pay/charge", "payType"));
        assertTrue(js.contains("window.App.onRefresh()"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // By WeChat (payType 1): the charge's prepay fields go to the WeChat SDK.
        js = scriptsAfter(web, "gotoMonthPay", "{'data':{'tradeNo':'B202401150001','payType':1}}", 3000);
        assertTrue(js.contains("window.App.onRefresh()"));
        // A wallet top-up by WeChat (5) and by Alipay (6).
        scriptsAfter(web, "gotoPay", "{'payType':5,'catalog_type':'WalletRecharge','orderno':'9001','amount':200}", 3000);
        scriptsAfter(web, "gotoPay", "{'payType':6,'catalog_type':'WalletRecharge','orderno':'9001','amount':300}", 3000);
        // Charges are listed in the order made. Both bill payments charge the bill's 6800, the
        // top-ups charge their own amounts, getAsDouble prints 200 as 200.0, and no entry ends in
        // paid.
        assertEquals("[ali bill 6800.0, wx bill 6800.0, wx WalletRecharge 200.0, ali WalletRecharge 300.0]", charges());
        // The bill's unpaid amount is still 6800 after both attempts.
        assertEquals(6800, backend.state.getAsJsonArray("bills").get(0).getAsJsonObject().get("nonPayment").getAsInt());

        // A bill already paid is refused; offline bank transfer opens its screen with the bill.
        scriptsAfter(web, "gotoMonthPay", "{'data':{'tradeNo':'B202312150001','payType':1}}", 3000);
        // A bill that is already paid is refused with a toast.
        assertEquals("账单已支付", ShadowToast.getTextOfLatestToast());
        web.act("gotoBankPay", "{'data':{'tradeNo':'B202401150001','nonPayment':6800}}");
        Intent bank = started(500);
        assertEquals("BankTransferActivity", screen(bank));
        assertEquals("B202401150001", bank.getStringExtra("tradeNo"));
        // The amount arrives as a double extra and is compared with zero tolerance.
        assertEquals(6800, bank.getDoubleExtra("amount", 0), 0);
    }

    /**
     * Lists the backend's charges as channel, catalog and amount, adding paid only where the paid
     * flag is true.
     */
    private String charges() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.state.getAsJsonArray("charges")) {
            JsonObject c = e.getAsJsonObject();
            out.add(c.get("channel").getAsString() + " " + c.get("catalog").getAsString() + " " + c.get("amount").getAsDouble() + (c.get("paid").getAsBoolean() ? " paid" : ""));
        }
        return out.toString();
    }

    private String opens(HostWebView web, String action, String params) throws Exception {
        web.act(action, params);
        // The intent is kept in last so a test can read its extras after checking the screen name.
        return screen(last = started(500));
    }

    private Intent last;

    @Test
    public void pageActionsOpenTheirScreensAndAnswerThePage() throws Exception {
        EventBus.getDefault().register(this);
        WebViewActivity page = wallet();
        HomeActivity home = this.home;
        HostWebView web = web(page);
        // Nested pages: plain, with the system back (type 101), full screen.
        assertEquals("WebViewActivity", opens(web, "gotoWeb", "{'url':'https://api.portal.example/h5/bill','sysBack':2}"));
        // sysBack 2 arrives as TYPE_LINK_OUT in the type extra.
        assertEquals(WebViewActivity.TYPE_LINK_OUT, last.getIntExtra(WebViewActivity.type, 0));
        assertEquals("WebViewActivity", opens(web, "gotoEWeb", "{'url':'https://api.portal.example/h5/bill'}"));
        assertFalse(last.getBooleanExtra(WebViewActivity.IS_FULL, false));
        // Both actions open the same bill page full screen.
        for (String a : new String[]{"gotoFullWeb", "gotoWaitForPay"}) {
            assertEquals("WebViewActivity", opens(web, a, "{'url':'https://api.portal.example/h5/bill'}"));
            assertTrue(last.getBooleanExtra(WebViewActivity.IS_FULL, false));
        }
        // Other areas' screens.
        assertEquals("P2PMessageActivity", opens(web, "openIMSession", "{'sessionId':'wk601','sessionType':'p2p'}"));
        assertEquals("TeamMessageActivity", opens(web, "openIMSession", "{'sessionId':'t1','sessionType':'team'}"));
        assertEquals("P2PMessageActivity", opens(web, "askOrder", "{'customerServiceId':'sale1001','orderNo':'202401150001'}"));
        assertEquals("P2PMessageActivity", opens(web, "askResumeInfo", "{'customerServiceId':'sale1001','serviceName':'刘阿姨'}"));
        assertEquals("FeedbackActivity", opens(web, "toFeedback", "{}"));
        assertEquals("PersonalInformationActivity", opens(web, "goPersonInfo", "{}"));
        assertEquals("MessageNotificationActivity", opens(web, "gotoMessage", "{}"));
        assertEquals("CardYearScheduleActivity", opens(web, "gotoYearCardSchedule", "{}"));
        assertEquals("SearchLocationActivity", opens(web, "toMapEditAddress", "{}"));
        // The same map area opens with type 1 for editing an address and type 2 for the map.
        assertEquals(1, last.getIntExtra("type", 0));
        assertEquals("SelelctLocationActivity", opens(web, "gotoMap", "{}"));
        assertEquals(2, last.getIntExtra("type", 0));
        assertEquals("AddMissionActivity", opens(web, "gotoServiceTask", "{'contentId':'c1','orderId':9001,'id':'7'}"));
        // orderId arrives as an int extra.
        assertEquals(9001, last.getExtras().getInt("orderId"));

        // The pickers' results come back to the page, each kind to its own function.
        web.takeScripts();
        // Two results are posted under the same tag, one holding a PoiItem and one a community;
        // which field is set chooses the function called.
        com.fennovel.portalapp.mvp.model.entity.EventBusObject picked = new com.fennovel.portalapp.mvp.model.entity.EventBusObject();
        com.amap.api.services.core.PoiItem poi = new com.amap.api.services.core.PoiItem("p1", new com.amap.api.services.core.LatLonPoint(31.2, 121.5), "幸福小区", "1号楼");
        poi.setProvinceName("上海市");
        poi.setCityName("上海市");
        poi.setAdName("浦东新区");
        picked.setMapResultItem(poi);
        com.jess.arms.integration.EventBusManager.getInstance().post(picked, "map_location_result");
        picked = new com.fennovel.portalapp.mvp.model.entity.EventBusObject();
        com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean.RetBean.CommunityListBean community = new com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean.RetBean.CommunityListBean();
        community.setId(42);
        community.setCname("阳光花园");
        picked.setCommunityListBean(community);
        com.jess.arms.integration.EventBusManager.getInstance().post(picked, "map_location_result");
        List<String> js = web.takeScripts();
        assertEquals(2, js.size());
        // Longitude comes before latitude. The address joins province, city, district, title and
        // snippet: 上海市 + 上海市 + 浦东新区 + 幸福小区 + 1号楼.
        assertTrue(js.get(0), js.get(0).startsWith("window.App.toMapEditAddressComplete(\"121.5\",\"31.2\",\"上海市\",\"上海市\",\"浦东新区\",\"幸福小区\",\"上海市上海市浦东新区幸福小区1号楼\",\"0\")"));
        // The community call ends with its name, an empty field and its id, 42.
        assertTrue(js.get(1), js.get(1).endsWith("\"阳光花园\",\"\",\"42\")"));

        // Answers to the page and events to the app.
        assertTrue(scriptsAfter(web, "setPaddingTop", "{}", 100).get(0).startsWith("window.App.getPaddingTop("));
        // Cleared so only the next two actions count; each of them posts event 27.
        events.clear();
        web.act("refreshTodoList", "{}");
        web.act("modifyOrderSuccess", "{}");
        assertEquals(2, events.stream().filter(m -> m.getMessageId() == 27).count());
        // INVISIBLE hides the back button but keeps its space in the toolbar.
        web.act("goBackHide", "{}");
        assertEquals(View.INVISIBLE, page.findViewById(R.id.toolbar_back).getVisibility());

        // Quick appointment: every screen but home closes and home hears event 11.
        web.act("goQuickAppointment", "{}");
        // Home stays alive while the page finishes, and event 11 is heard once.
        host.run(500);
        assertTrue(page.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(1, events.stream().filter(m -> m.getMessageId() == 11).count());
    }

    /**
     * Clears the scripts, taps the right button, runs for 1 s and returns the scripts that the tap
     * caused.
     */
    private List<String> tapRight(WebViewActivity page) throws Exception {
        HostWebView web = web(page);
        web.takeScripts();
        page.findViewById(R.id.tv_right).performClick();
        host.run(1000);
        return web.takeScripts();
    }

    /**
     * Reports the right button after an action: its text when shown, null when hidden, so "" means
     * shown without text.
     */
    private String right(WebViewActivity page, String action, String params) throws Exception {
        web(page).act(action, params);
        host.run(100);
        TextView tv = page.findViewById(R.id.tv_right);
        return tv.isShown() ? tv.getText().toString() : null;
    }

    /** Picks the first service of the change-service dialog. */
    private void pickService() throws Exception {
        // The dialog is found by a text it shows, and its list is looked up from that text's root
        // view.
        View title = findText("无忧保姆");
        assertNotNull(title);
        ((androidx.recyclerview.widget.RecyclerView) title.getRootView().findViewById(R.id.recycle))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        host.run(300);
    }

    @Test
    public void rightButtonActionsAndTheChangeServiceFlow() throws Exception {
        WebViewActivity page = wallet();
        HostWebView web = web(page);
        // Change service: the page names the button, then asks for the apply flow, then the list.
        web.act("changeServeParam", "{'type':2}");
        // changeServeParam with type 2 set the type that the later change_service request carries.
        assertEquals("更换服务", right(page, "replaceServeStr", "{'text':'更换服务'}"));
        // The first tap calls goApplyFlow on the page and renames the button; the second tap loads
        // the service list.
        assertEquals("[window.App.goApplyFlow()]", tapRight(page).toString());
        assertEquals("切换服务", ((TextView) page.findViewById(R.id.tv_right)).getText().toString());
        tapRight(page);
        assertEquals("2", param("/app/api/v2/month/change_service", "type"));
        web.takeScripts();
        // Picking a service calls getSubstitutionApplyList with order 9001.
        pickService();
        assertEquals("[window.App.getSubstitutionApplyList(9001)]", web.takeScripts().toString());
        // From a historical plan the answer goes to the error flow.
        assertEquals("切换服务", right(page, "historicalPlan", "{'type':true}"));
        // After historicalPlan with type true, the same pick calls errGoApplyFlow instead.
        tapRight(page);
        pickService();
        assertEquals("[window.App.errGoApplyFlow(9001)]", web.takeScripts().toString());

        assertEquals("历史版本", right(page, "replaceHistoryStr", "{'text':'历史版本'}"));
        assertEquals("[window.App.goRuleVersions()]", tapRight(page).toString());
        assertEquals("历史日报", right(page, "replaceHistoryDailyStr", "{}"));
        assertEquals("[window.App.goHistoryDaily()]", tapRight(page).toString());
        assertNull(right(page, "hideRightBtn", "{}"));
        // rightButton shows the button with no text, and a tap calls the named method through
        // window.App["share"].
        assertEquals("", right(page, "rightButton", "{'content':'分享','method':'share'}"));
        assertEquals("[window.App[\"share\"]()]", tapRight(page).toString());
        // The menu button: buying a year card opens the full page; a later button works as its own.
        assertEquals("购买年卡", right(page, "toShowRightMenuButton", "{'show':2,'text':'购买年卡','url':'https://api.portal.example/h5/bill'}"));
        // With show 2 and a url, the tap opens that url full screen.
        page.findViewById(R.id.tv_right).performClick();
        Intent i = started(300);
        assertTrue(i.getBooleanExtra(WebViewActivity.IS_FULL, false));
        // A later rightButton takes the button over again.
        assertEquals("", right(page, "rightButton", "{'content':'分享','method':'share'}"));
        assertEquals("[window.App[\"share\"]()]", tapRight(page).toString());
        assertEquals("限额设置", right(page, "billingDetailsStr", "{}"));
        // After billingDetailsStr, the tap opens the limit settings screen.
        page.findViewById(R.id.tv_right).performClick();
        assertEquals("SettingLimitActivity", screen(started(300)));

        // Signed: back to home's first page, the page closes.
        assertEquals("返回首页", right(page, "signSuccessfully", "{}"));
        // After signSuccessfully, the tap closes the page.
        page.findViewById(R.id.tv_right).performClick();
        host.run(300);
        assertTrue(page.isFinishing());
    }

    /** Opens a nested page from the page's script and brings it up. */
    private WebViewActivity nested(WebViewActivity from) throws Exception {
        // Waiting for a front other than from makes sure the new screen is up; the 300 ms let it
        // settle.
        web(from).act("gotoWeb", "{'url':'https://api.portal.example/h5/bill'}");
        assertTrue(host.runUntil(() -> host.front != from && host.front instanceof WebViewActivity, 3000));
        host.run(300);
        return (WebViewActivity) host.front;
    }

    @Test
    public void pageActionsThatLeaveThePageOrCallOtherAreas() throws Exception {
        WebViewActivity page = wallet();
        HomeActivity home = this.home;
        // Web history first, then the screen.
        web(page).setCanGoBack(true);
        // With web history, historyBack goes back in the page once and the screen stays.
        web(page).act("historyBack", "{}");
        assertEquals(1, web(page).getGoBackInvocations());
        WebViewActivity bill = nested(page);
        web(bill).setCanGoBack(false);
        // With no web history, historyBack closes the screen.
        web(bill).act("historyBack", "{}");
        assertTrue(bill.isFinishing());
        bill = nested(page);
        web(bill).act("closeWeb", "{}");
        assertTrue(bill.isFinishing());
        // To the project home (event 17), which shows its first page.
        home.findViewById(R.id.rb_3).performClick();
        // rb_3 first moves home's pager off page 0, so the later check sees gotoProHome bring it
        // back to 0.
        bill = nested(page);
        web(bill).act("gotoProHome", "{}");
        host.run(300);
        // Both the nested page and the page under it close.
        assertTrue(bill.isFinishing() && page.isFinishing());
        assertEquals(0, pager(home).getCurrentItem());
        // To a home tab (sticky event 49).
        page = openFrom(page(home, 0).getView().findViewById(R.id.tv_recharge));
        web(page).act("goToPage", "{'toPage':'2'}");
        // toPage 2 lands on pager index 1. The start request carries isFromWebViewActivity, and
        // the page finishes.
        Intent i = started(300);
        assertTrue(i.getBooleanExtra("isFromWebViewActivity", false));
        assertTrue(page.isFinishing());
        assertEquals(1, pager(home).getCurrentItem());

        // Actions served by the orders area: the tip's amounts, the service report.
        page = openFrom(page(home, 0).getView().findViewById(R.id.tv_recharge));
        web(page).act("giveReward", "{'orderNo':'202401150001'}");
        // The two actions are 1.6 s apart, the same gap as between taps.
        host.run(1600);
        web(page).act("goServiceReportForm", "{'orderNo':'202401150001'}");
        // The wait ends once the backend's log holds both an amount_config request and a report
        // request.
        assertTrue(host.runUntil(() -> backend.calls.stream().anyMatch(r -> r.path.contains("amount_config"))
                && backend.calls.stream().anyMatch(r -> r.path.contains("report")), 3000));

        // Log out asks first; then the login screen, signed out.
        web(page).act("logOut", "{}");
        host.run(300);
        // This path shows a platform AlertDialog, not the appcompat one the Mine tab's logout
        // shows.
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("OneKeyLoginActivity", screen(started(300)));
        assertEquals("", SpUtils.get(page, "user_token", ""));
    }

    /** A new process has no file-provider roots yet (they name the last test's folders otherwise). */
    @org.junit.Before
    public void freshFileProvider() throws Exception {
        // sCache is static, so it outlives each test's app unless cleared here.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void downloadTheContractThenOpenIt() throws Exception {
        WebViewActivity page = wallet();
        shadowOf(AppHost.app()).grantPermissions(com.fennovel.portalapp.app.utils.AppConstant.PermissionGroup.stroage);
        // The menu button shows with no text, and its PDF link makes the tap download the file.
        assertEquals("", right(page, "toShowRightMenuButton", "{'show':2,'text':'下载合同','url':'https://api.portal.example/download/contract.pdf'}"));
        page.findViewById(R.id.tv_right).performClick();
        assertTrue(host.runUntil(() -> findText("打开") != null, 5000));
        java.io.File file = new java.io.File(com.jess.arms.download.FileHelper.getDownLoadFilePath("contract.pdf"));
        assertNotNull(findText("文件已经下载到：" + file.getPath()));
        // The file holds exactly the bytes the backend served for the contract.
        assertEquals("%PDF-1.4\n%%EOF\n", new String(java.nio.file.Files.readAllBytes(file.toPath()), "US-ASCII"));
        // Earlier start requests are cleared, so started reads the one the open click makes.
        drainStarted();
        findText("打开").performClick();
        Intent open = started(300);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // A link that is neither a PDF nor an APK goes to the browser, and the page closes.
        right(page, "toShowRightMenuButton", "{'show':2,'text':'下载合同','url':'https://api.portal.example/h5/contract'}");
        // The link goes out as the data string of the started intent.
        page.findViewById(R.id.tv_right).performClick();
        open = started(300);
        assertEquals("https://api.portal.example/h5/contract", open.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareAPosterOrALinkAndShowTheSafetyCode() throws Exception {
        WebViewActivity page = wallet();
        HostWebView web = web(page);
        web.act("sharePoster", "{'posterUrl':'https://api.portal.example/static/poster/invite.png'}");
        View save = findText("保存图片");
        assertNotNull(save);
        // The save click is repeated at each step of the wait until the toast reports the saved
        // picture.
        assertTrue(host.runUntil(() -> { save.performClick(); return "已保存到相册".equals(ShadowToast.getTextOfLatestToast()); }, 5000));
        web.act("sharePoster", "{'posterUrl':'https://api.portal.example/static/poster/invite.png'}");
        host.run(1000);
        findText("复制链接").performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying the link puts the poster URL on the clipboard.
        assertEquals("https://api.portal.example/static/poster/invite.png", clip.getPrimaryClip().getItemAt(0).getText().toString());
        web.act("sharePoster", "{'posterUrl':'https://api.portal.example/static/poster/invite.png'}");
        host.run(1000);
        findText("微信好友").performClick();
        // This phone has no WeChat, so the share to a friend ends in a toast.
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        // A link card goes to WeChat, which this phone does not have.
        web.act("shareUrl", "{'url':'https://api.portal.example/h5/bill','title':'账单','subtitle':'本月','picture':'https://api.portal.example/static/poster/invite.png'}");
        host.run(1000);
        findText("朋友圈").performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        web.act("showSafetyCode", "{'code':'4821'}");
        host.run(300);
        assertNotNull(findText("4821"));
    }

    @Test
    public void startUpsForcedUpdateDownloadsTheApkAndAsksToInstall() throws Exception {
        // min_version 1.0.1 brings up the update dialog, and the update button starts the APK
        // download.
        backend.state.getAsJsonObject("config").getAsJsonObject("version").addProperty("min_version", "1.0.1");
        host.launch(com.fennovel.portalapp.mvp.ui.activity.StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.runUntil(() -> findText("修复已知问题") != null, 5000));
        View update = findText("修复已知问题").getRootView().findViewById(R.id.iv_btn_update);
        update.performClick();
        // Up to 8 s of app time for the download and the install request.
        Intent install = started(8000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File apk = new java.io.File(com.jess.arms.download.FileHelper.getDownLoadFilePath("portal.apk"));
        // 64 KiB is 65536 bytes.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void uploadPicturesFromTheCameraAndTheGalleryToThePage() throws Exception {
        WebViewActivity page = wallet();
        HostWebView web = web(page);
        // The camera first: its picture reaches the page.
        web.act("toUploadEdit", "{'amount':2}");
        host.run(300);
        findText("拍照").performClick();
        Intent camera = started(300);
        web.takeScripts();
        // receiveResult hands the page a result as if the camera had returned one blue picture.
        shadowOf(page).receiveResult(camera, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(pictures(page, "#0000FF")));
        host.run(300);
        // The pattern allows no comma, so exactly one image reaches the page.
        assertTrue(web.takeScripts().get(0).matches("^window\\.App\\.getImages\\(\"[^,]+\"\\)$"));

        web.act("toUploadEdit", "{'amount':2}");
        host.run(300);
        Thread.sleep(800); // PictureSelector takes one tap per 0.8 s of the wall clock
        // While the choice sheet is up, the page's window is dimmed to 0.7, and it goes back to 1
        // after a choice.
        assertEquals(0.7f, page.getWindow().getAttributes().alpha, 0.01);
        findText("从相册选择").performClick();
        Intent gallery = started(300);
        assertEquals(1f, page.getWindow().getAttributes().alpha, 0.01);
        // The gallery (the device) hands back two pictures.
        List<com.luck.picture.lib.entity.LocalMedia> chosen = pictures(page, "#FF0000", "#00FF00");
        web.takeScripts();
        shadowOf(page).receiveResult(gallery, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(chosen));
        host.run(300);
        List<String> js = web.takeScripts();
        assertEquals(1, js.size());
        // The argument is a comma-separated list of Base64 images, one for each chosen picture.
        String images = js.get(0).replaceAll("^window\\.App\\.getImages\\(\"(.*)\"\\)$", "$1");
        String[] parts = images.split(",");
        assertEquals(2, parts.length);
        android.graphics.Bitmap first = android.graphics.BitmapFactory.decodeByteArray(android.util.Base64.decode(parts[0], android.util.Base64.DEFAULT), 0, android.util.Base64.decode(parts[0], android.util.Base64.DEFAULT).length);
        int px = first.getPixel(1, 1); // red, give or take the compression
        // Red above 240 and green below 16 leave room for compression.
        assertTrue(android.graphics.Color.red(px) > 240 && android.graphics.Color.green(px) < 16);
    }

    /** Pictures of one colour each, as the camera or the gallery (the device) hands them back. */
    private static List<com.luck.picture.lib.entity.LocalMedia> pictures(WebViewActivity page, String... colors) throws Exception {
        List<com.luck.picture.lib.entity.LocalMedia> chosen = new ArrayList<>();
        for (String color : colors) {
            // The file is named by the colour without its '#': #FF0000 becomes FF0000.png in the
            // cache folder.
            java.io.File f = new java.io.File(page.getCacheDir(), color.substring(1) + ".png");
            // A 4x4 ARGB picture is filled with one colour and written as a PNG at quality 100.
            android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
            bmp.eraseColor(android.graphics.Color.parseColor(color));
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            // Path and real path both point to the same file.
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            chosen.add(m);
        }
        return chosen;
    }
}
