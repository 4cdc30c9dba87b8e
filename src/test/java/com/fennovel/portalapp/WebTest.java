package com.fennovel.portalapp;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;
import com.jess.arms.base.EventBusMessage;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Web pages: opening one, the "Mine" tab, the page's bridge actions, downloads and sharing. */
@Config(shadows = HostWebView.class)
public class WebTest extends HomeTestBase {
    private static final String TOKEN = "seed-token-26690";

    private static HostWebView web(WebView view) {
        return Shadow.extract(view);
    }

    /** Taps a view of home and waits for the page it opens. */
    private WebViewActivity openFrom(View view) throws Exception {
        host.run(1600); // UIJump takes one tap per 1.5 s
        view.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof WebViewActivity && ((TextView) host.front.findViewById(R.id.toolbar_title)).length() > 0, 5000));
        return (WebViewActivity) host.front;
    }

    private WebViewActivity wallet() throws Exception {
        HomeActivity home = openHome(TOKEN);
        assertTrue(host.runUntil(() -> page(home, 0).getView().findViewById(R.id.tv_recharge).isShown(), 5000));
        return openFrom(page(home, 0).getView().findViewById(R.id.tv_recharge));
    }

    private static HostWebView web(WebViewActivity a) {
        return web((WebView) a.findViewById(R.id.webview));
    }

    @Test
    public void openAPageWithTheUsersTokensAndItsTitle() throws Exception {
        WebViewActivity page = wallet();
        HostWebView web = web(page);
        String access = (String) SpUtils.get(page, "wx_access_token", "");
        assertFalse(access.isEmpty());
        // The app decodes the whole URL, so a "+" of the access token reaches the page as a space.
        assertEquals("https://api.portal.example/h5/wallet?orderId=9001&wx_access_token=" + access.replace('+', ' ') + "&wx_token=" + TOKEN,
                web.page);
        assertEquals(TOKEN, backend.last("/h5/wallet").param("wx_token"));
        assertEquals("我的钱包", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(page.findViewById(R.id.tv_right).isShown()); // type 3: no right button
        List<String> scripts = web.takeScripts();
        assertTrue(scripts.contains("window.App.productList()"));
        assertTrue(scripts.stream().anyMatch(s -> s.startsWith("window.App.getPaddingTop(")));

        // Back asks the page to go back; the screen stays.
        host.run(1000);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("[window.App.gotoBack()]", web.takeScripts().toString());
        assertFalse(page.isFinishing());
        // The page's back button tapped twice quickly closes the screen.
        page.findViewById(R.id.toolbar_back).performClick();
        page.findViewById(R.id.toolbar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatIsGoneShowsTheErrorView() throws Exception {
        HomeActivity home = openHome(TOKEN);
        WebViewActivity.OpenInstance(home, "https://api.portal.example/h5/activity/renew", -1);
        assertTrue(host.runUntil(() -> host.front instanceof WebViewActivity, 3000));
        host.run(500);
        assertEquals(404, web(host.front.findViewById(R.id.webview)).status);
        assertNotNull(findText("页面加载失败"));
    }

    private final List<EventBusMessage> events = new ArrayList<>();

    @Subscriber
    private void heard(EventBusMessage m) {
        if (m.getMessageId() == 52 || m.getMessageId() == 53) {
            events.add(m);
        }
    }

    @Test
    public void mineTabLoadsItsPageAndRunsItsActions() throws Exception {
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
        assertEquals((int) (5 * 24 * home.getResources().getDisplayMetrics().density), height.getObj()[0]);

        web.call("{\"action\":\"goPersonInfo\"}");
        host.run(300);
        assertTrue(host.front instanceof PersonalInformationActivity);

        web.call("{\"action\":\"logOut\"}");
        host.run(300);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 3000));
        assertEquals("", SpUtils.get(home, "user_token", ""));
    }
}
