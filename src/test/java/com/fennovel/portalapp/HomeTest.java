/*
 * Robolectric tests that start the app signed in through HomeTestBase.openHome and check how
 * HomeActivity builds its pager from the to_page answer in the seeded backend state. They then
 * drive the home the way a user would, with tab taps, EventBus messages, back presses and the
 * service drawer. After each step the host's main loop is advanced with host.run or frames before
 * anything is asserted. The tests read results from the pager adapter's fragments, from SpUtils
 * preferences and from the backend's call log.
 */
package com.fennovel.portalapp;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.fragment.WebViewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.BrandNewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.CardHomeFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.HomeNewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.MsgFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.StoredValueCardFragment;
import com.google.gson.JsonObject;
import com.jess.arms.base.EventBusMessage;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.simple.eventbus.EventBus;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the pages to_page decides, the tabs, the advisor's chat button, leaving, the service drawer. */
public class HomeTest extends HomeTestBase {

    /**
     * Sends one complete back press, key down and then key up, as a hardware key delivers it; each
     * call counts as one press toward the double-back exit.
     */
    private static void back(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void enterHomeBuildsPagesForTheOrderAndLeavesOnDoubleBack() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        // The token saved before launch must reach to_page as the user_token header; last returns
        // the most recent request to that path.
        assertEquals("seed-token-26690", backend.last("/app/api/v2/to_page").header("user_token"));
        // A running monthly order: monthly home, brand page, messages, mine.
        assertEquals(4, pager(home).getAdapter().getCount());
        assertTrue(page(home, 0) instanceof HomeNewFragment);
        assertTrue(page(home, 1) instanceof BrandNewFragment);
        assertTrue(page(home, 2) instanceof MsgFragment);
        assertTrue(page(home, 3) instanceof WebViewFragment);
        // The to_page answer is also kept in preferences: the order id, and the advisor account
        // that the chat screen later receives as its account extra.
        assertEquals(9001, SpUtils.get(home, "home_current_order_id", 0));
        assertEquals("sale1001", SpUtils.get(home, "user_my_sale", ""));

        // Tab order differs from page order: rb_2 selects page 1, rb_4 page 2, rb_3 page 3 and
        // rb_1 page 0. Each 300 ms run lets the pager settle before its current item is read.
        home.findViewById(R.id.rb_2).performClick();
        host.run(300);
        assertEquals(1, pager(home).getCurrentItem());
        home.findViewById(R.id.rb_4).performClick();
        host.run(300);
        assertEquals(2, pager(home).getCurrentItem());
        home.findViewById(R.id.rb_3).performClick();
        host.run(300);
        assertEquals(3, pager(home).getCurrentItem());
        WebView web = page(home, 3).getView().findViewById(R.id.web_view);
        // Only the prefix is checked because the query string that follows is built by the app.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.portal.example/h5/mine?"));
        home.findViewById(R.id.rb_1).performClick();
        host.run(300);
        assertEquals(0, pager(home).getCurrentItem());

        // With an advisor the app offers the floating chat button; once allowed it opens the chat.
        View agree = findText("同意");
        assertNotNull(agree);
        agree.performClick();
        host.run(300);
        View im = home.findViewById(R.id.im);
        assertNotNull(im);
        assertTrue(im.isShown());
        im.performClick();
        // runUntil polls the host for up to 3000 ms until the chat activity is in front.
        assertTrue(host.runUntil(() -> host.front instanceof P2PMessageActivity, 3000));
        assertEquals("sale1001", host.front.getIntent().getStringExtra("account"));

        // The first press must leave the activity open and only the second finishes it, so the two
        // presses are checked separately.
        back(home);
        assertTrue(!home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void toPageLaysOutHomeForCustomersWithoutOrderOrOnACard() throws Exception {
        // No order: service categories and quick appointment come first; no advisor, no chat button.
        user(26692).addProperty("select_service_tag", false);
        HomeActivity home = openHome("seed-token-26692");
        assertEquals(4, pager(home).getAdapter().getCount());
        assertTrue(page(home, 0) instanceof BrandNewFragment);
        assertTrue(page(home, 1) instanceof WebViewFragment);
        // In this layout the first two tabs carry different labels, while the radio button ids
        // stay the same.
        assertEquals("服务分类", ((TextView) home.findViewById(R.id.rb_1)).getText().toString());
        assertEquals("快速预约", ((TextView) home.findViewById(R.id.rb_2)).getText().toString());
        home.findViewById(R.id.rb_2).performClick();
        host.run(300);
        assertEquals(1, pager(home).getCurrentItem());
        WebView web = page(home, 1).getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.portal.example/h5/appointment?"));
        // findText returns null when no shown view carries the text, while a null from
        // findViewById means the chat button was never added to the home.
        assertEquals(null, findText("同意"));
        assertEquals(null, home.findViewById(R.id.im));

        // The stored-value card was the page last shown: home opens on it again.
        JsonObject last = new JsonObject();
        // The seeded user's saved last page is read by to_page when the same user opens home
        // again.
        last.addProperty("type", 3);
        last.addProperty("id", -2);
        user(26690).add("lastPage", last);
        // openHome is called a second time in the same test, so a new home is started on the same
        // host for user 26690.
        home = openHome("seed-token-26690");
        assertTrue(page(home, 0) instanceof StoredValueCardFragment);
        assertTrue(page(home, 1) instanceof BrandNewFragment);
        // The card's id, -2, is stored where an order id goes; the year card later stores -1 the
        // same way.
        assertEquals(-2, SpUtils.get(home, "home_current_order_id", 0));
    }

    @Test
    public void pageEventsCheckTheTabOfTheirPageAndAnotherToPageKeepsFourPages() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        home.findViewById(R.id.rb_3).performClick();
        host.run(300);
        // Event 11: the messages page, on its own tab.
        EventBus.getDefault().post(new EventBusMessage(11));
        host.run(300);
        assertEquals(2, pager(home).getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_4)).isChecked());
        // Event 49 with page 4: page 0, on its own tab.
        EventBus.getDefault().post(new EventBusMessage(49, 4));
        host.run(300);
        assertEquals(0, pager(home).getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_1)).isChecked());
        // Event 39 asks to_page again: the pages are built once more, not added to the old ones.
        int asked = calls("/app/api/v2/to_page");
        EventBus.getDefault().post(new EventBusMessage(39));
        assertTrue(host.runUntil(() -> calls("/app/api/v2/to_page") > asked, 5000));
        // The extra second lets the rebuilt fragments attach; the non-null view below shows page 0
        // was really added, not just created.
        host.run(1000);
        assertEquals(4, pager(home).getAdapter().getCount());
        assertTrue(page(home, 0) instanceof HomeNewFragment);
        assertNotNull(page(home, 0).getView());
        assertTrue(page(home, 3) instanceof WebViewFragment);
    }

    @Test
    public void staleTokenOnHomeSignsTheUserOut() throws Exception {
        // A token the backend does not know should send the user to login and clear the saved
        // token to an empty string.
        SpUtils.put(AppHost.app(), "user_token", "seed-token-gone");
        host.launch(HomeActivity.class, new Intent());
        assertTrue(host.runUntil(() -> host.front instanceof OneKeyLoginActivity, 5000));
        assertEquals("", SpUtils.get(AppHost.app(), "user_token", ""));
    }

    @Test
    public void unreachableToPageStillBuildsTheHome() throws Exception {
        // Every to_page POST gets a 502 with an empty body, so each retry fails.
        backend.route("POST /app/api/v2/to_page", req -> new Backend.Raw(502, "text/plain", new byte[0]));
        SpUtils.put(AppHost.app(), "user_token", "seed-token-26690");
        HomeActivity home = host.launch(HomeActivity.class, new Intent());
        // Tried three times, then the pages for no known order are built.
        assertTrue(host.runUntil(() -> pager(home).getAdapter() != null, 30000));
        assertEquals(3, calls("/app/api/v2/to_page"));
        assertTrue(page(home, 0) instanceof BrandNewFragment);
        assertEquals(4, pager(home).getAdapter().getCount());
    }

    @Test
    public void drawerListsOrdersAndCardsAndChoosingOneRebuildsTheHomePage() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        // Waits 1.5 s before the first tap, about the same wait HomeTestBase.tap uses before each
        // tap for UIJump's one-tap-per-1.5 s limit.
        host.run(1500);
        home.findViewById(R.id.tv_service_change).performClick();
        // frames is used instead of run because the drawer slides only while its window is drawn.
        frames(1000);
        DrawerLayout drawer = home.findViewById(R.id.drawerlayout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView orders = home.findViewById(R.id.rv_order), cards = home.findViewById(R.id.rv_card);
        // The running order first (current), then the ended one; the year card and the stored-value card.
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals(2, cards.getAdapter().getItemCount());
        List<String> drawerTexts = AppHost.texts(home.findViewById(R.id.ll_leftMenu));
        assertTrue(drawerTexts.toString(), drawerTexts.contains("无忧保姆") && drawerTexts.contains("无忧月嫂"));
        assertTrue(drawerTexts.toString(), drawerTexts.contains("剩余服务次数  18次") && drawerTexts.contains("剩余点数  2680.5点"));

        // The ended order: stored, and page 0 is a new monthly home asking for it.
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The old page 0 is captured before the drawer animates, so the wait can tell when the
        // fragment has been replaced.
        Fragment before = page(home, 0);
        frames(1000);
        assertTrue(host.runUntil(() -> !drawer.isDrawerOpen(GravityCompat.START) && page(home, 0) != before, 5000));
        assertEquals(8001, SpUtils.get(home, "home_current_order_id", 0));
        assertTrue(page(home, 0) instanceof HomeNewFragment);
        // The new monthly home must ask get_info for the chosen ended order, with orderId 8001.
        assertTrue(host.runUntil(() -> "8001".equals(param("/app/api/v2/customer/index/get_info", "orderId")), 5000));
        // The day-unit label is read from page 0's own view, and the wait lasts until the reply to
        // get_info has been shown.
        assertTrue(host.runUntil(() -> "已停止服务/天".equals(text(page(home, 0), R.id.tv_surplus_day_unit)), 5000));

        // The year card: page 0 becomes the year-card home.
        home.findViewById(R.id.tv_service_change).performClick();
        frames(1000);
        // The drawer is reopened and run through frames first, because the item tap only works on
        // a laid-out, open drawer.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        frames(1000);
        assertTrue(host.runUntil(() -> page(home, 0) instanceof CardHomeFragment, 5000));
        assertEquals(-1, SpUtils.get(home, "home_current_order_id", 0));
        assertEquals(2, SpUtils.get(home, "currentIndexPage", 0));
        // Choosing a card replaces page 0 but must keep the pager at four pages.
        assertEquals(4, pager(home).getAdapter().getCount());
    }
}
