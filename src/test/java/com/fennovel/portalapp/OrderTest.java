/*
 * Robolectric tests drive the home card pages, the order-list screen and the to-do lists against a
 * backend whose state is a JsonObject, then check both what the views show and what the backend
 * recorded. Each test edits backend.state before it opens a screen through openCard,
 * openOrderLists or openHome, so seeded changes must come before the open, or after host.close()
 * and before a reopen. The looper runs in two ways: host.run and runUntil bring up the screens the
 * app starts, while idle, press and opened only advance the looper, so started intents stay queued
 * for getNextStartedActivity to read.
 */
package com.fennovel.portalapp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;
import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;
import com.fennovel.portalapp.mvp.ui.activity.MoreOrderListActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;
import com.fennovel.portalapp.mvp.ui.fragment.home.BrandNewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.CardHomeFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.StoredValueCardFragment;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewBanner;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewPic;
import com.fennovel.portalapp.mvp.ui.widget.layout.BrandNewWaterFallView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The year-card, stored-value and brand homes, order lists, the order buttons, photos, remark, to-dos. */
public class OrderTest extends HomeTestBase {
    /**
     * The URL both stored-value recharge entries must open; its memberId matches user 26690, whose
     * token openCard uses.
     */
    private static final String RECHARGE = "https://api.portal.example/h5/recharge?memberId=26690";

    /**
     * The field is cleared before each test, so a dialog made on an earlier test's first screen is
     * not carried into this one.
     */
    @Before
    public void freshOrderStatics() throws Exception {
        // UIJump keeps one progress dialog per process, made on the first screen it saw.
        java.lang.reflect.Field dialog = UIJump.class.getDeclaredField("mProgressDialogUtils");
        // setAccessible lifts the access check so the field can be written whatever its modifier.
        dialog.setAccessible(true);
        // The receiver is null because the field is static.
        dialog.set(null, null);
    }

    /** Opens home on the card page (2 year card, 3 stored value) the user last showed, loaded. */
    private Fragment openCard(int type) throws Exception {
        // lastPage picks the card page home opens on: type 2 gets id -1, the year card the first
        // test edits through find("year_cards", -1), and any other type gets -2.
        JsonObject last = new JsonObject();
        last.addProperty("type", type);
        last.addProperty("id", type == 2 ? -1 : -2);
        user(26690).add("lastPage", last);
        Fragment card = page(openHome("seed-token-26690"), 0);
        // This waits up to 8 s for the in-service label to show a count other than zero, so a card
        // with no in-service order times out here; the 500 ms after it lets the lists fill.
        assertTrue(host.runUntil(() -> text(card, R.id.tv_service_img).startsWith("服务中(") && !"服务中(0)".equals(text(card, R.id.tv_service_img)), 8000));
        host.run(500);
        return card;
    }

    /**
     * Returns every text AppHost.texts finds under the view with this id on the fragment.
     */
    private static List<String> texts(Fragment f, int id) {
        return AppHost.texts(f.getView().findViewById(id));
    }

    /**
     * The cast to T is unchecked, so a wrong bean type only fails inside name.apply, with a
     * ClassCastException.
     */
    private static <T> List<String> names(RecyclerView rv, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(name.apply((T) item));
        }
        return out;
    }

    /** A view of the list's row i, scrolled to as a user would. */
    private View row(RecyclerView rv, int i, int id) throws Exception {
        // Scrolling first lets the row be laid out; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out, and the next line would then throw.
        rv.scrollToPosition(i);
        idle(300);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** Runs the app without bringing up the screens it opens (opened() reads them). */
    private static void idle(long ms) throws Exception {
        // Each 50 ms step advances the main looper's clock and runs what falls due, then sleeps 10
        // ms of real time so other threads can post back. idle(300) makes six steps; any ms of 50
        // or less makes one step, and 0 makes none.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps after UIJump's 1.5 s tap guard and lets the app answer. */
    private void press(View v) throws Exception {
        // The 1600 ms before the tap clears UIJump's 1.5 s guard since the last tap. performClick
        // returns true only when the view has a click listener, so a dead button fails here.
        idle(1600);
        assertTrue(v.performClick());
        idle(800);
    }

    /** The screen the app opens within 5 s (not brought up). */
    private Intent opened() throws Exception {
        // The loop polls up to 100 times, 50 ms apart, and returns the first intent queued;
        // drainStarted runs before it returns.
        for (int t = 0; t < 5000; t += 50) {
            idle(50);
            Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
            if (next != null) {
                drainStarted();
                return next;
            }
        }
        throw new AssertionError("nothing opened");
    }

    /**
     * The cast requires the platform AlertDialog class; any other dialog class throws
     * ClassCastException here.
     */
    private static void confirm() {
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Charges are read by index, in the order the backend stored them.
     */
    private JsonObject trade(int i) {
        return backend.state.getAsJsonArray("charges").get(i).getAsJsonObject();
    }

    /**
     * Tests compare this status with 2 after a service starts, 4 after a cancel, and 1 for an
     * order left untouched.
     */
    private int status(int order) {
        return find("package_orders", order).get("status").getAsInt();
    }

    @Test
    public void yearCardHomeShowsTheCardItsOrdersAndOpensItsLists() throws Exception {
        Fragment card = openCard(2);
        assertTrue(card instanceof CardHomeFragment);
        // The page sync request carries the same type as the lastPage openCard seeded.
        assertEquals("2", param("/app/api/v2/sync_index_page_info", "type"));
        // On the year card this view holds days left; the stored-value test reads a balance from
        // the same view.
        assertEquals("18", text(card, R.id.tv_surplus_day));
        assertEquals(Arrays.asList("服务中(1)", "待服务(3)", "已服务(1)"),
                Arrays.asList(text(card, R.id.tv_service_img), text(card, R.id.tv_tobe_service), text(card, R.id.tv_already_service)));
        // The in-service tab first, with its row; what is left of the card's services; plan, to-dos.
        assertTrue(texts(card, R.id.rv_service_img).containsAll(Arrays.asList("深度保洁", "刘阿姨", "重点清洁厨房")));
        assertTrue(texts(card, R.id.rv_appoint).contains("剩余9/次"));
        assertEquals("4", text(card, R.id.tv_plan_num_appointmentSum));
        assertTrue(texts(card, R.id.ll_todo).contains("深度保洁待确认"));

        // position 1 selects the in-service tab, the second of the three tabs
        // orderListsByStateCountAndPage checks.
        Intent i = tap(card.getView().findViewById(R.id.tv_day_more));
        assertEquals(MoreOrderListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("position", -1));
        i = tap(card.getView().findViewById(R.id.tv_more_todo));
        assertEquals(2, i.getIntExtra(AgentsListActivity.TYPE, 0));
        i = tap(card.getView().findViewById(R.id.tv_plan_history));
        assertEquals(CardYearScheduleActivity.class.getName(), i.getComponent().getClassName());

        // A card with no times left: the advisor instead of the count.
        host.close();
        // This edit comes after host.close() and before the reopen, so the reloaded page reads
        // zero times left.
        find("year_cards", -1).addProperty("remainingTimes", 0);
        Fragment used = openCard(2);
        i = tap(used.getView().findViewById(R.id.tv_contact_service));
        assertEquals(P2PMessageActivity.class.getName(), i.getComponent().getClassName());
        // The advisor's chat account, the same account the stored-value card uses when recharging
        // is closed.
        assertEquals("sale1001", i.getStringExtra("account"));
    }

    @Test
    public void storedValueHomeShowsPointsServicesRechargesAndRefreshesOrders() throws Exception {
        Fragment card = openCard(3);
        assertTrue(card instanceof StoredValueCardFragment);
        // The stored-value card reuses tv_surplus_day for its balance.
        assertEquals("2680.5", text(card, R.id.tv_surplus_day));
        assertEquals(Arrays.asList("日常保洁", "擦玻璃"), names(card.getView().findViewById(R.id.rv_service),
                (StoredServiceCardListBean.RetBean.ItemsBean s) -> s.getCname()));
        assertEquals("100", text(card, R.id.tv_point));
        assertEquals("3", param("/app/api/v2/sync_index_page_info", "type"));
        // The recharge view and the translate-now link must both open the same recharge page.
        assertEquals(RECHARGE, tap(card.getView().findViewById(R.id.view_recharge)).getStringExtra(WebViewActivity.URL));
        assertEquals(RECHARGE, tap(card.getView().findViewById(R.id.tv_translate_now)).getStringExtra(WebViewActivity.URL));
        // A cancelled order (event 27) leaves the to-be-served tab.
        idle(100); // ButterKnife takes one click per frame
        // The to-be-served tab starts with three rows; press then waits out the tap guard before
        // cancelling row 0.
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        press(row(card.getView().findViewById(R.id.rv_service_tobe), 0, R.id.tv_btn_left));
        confirm();
        // Cancelling one of three rows leaves a count of 2.
        assertTrue(host.runUntil(() -> "待服务(2)".equals(text(card, R.id.tv_tobe_service)), 5000));

        // Recharging closed: the advisor's chat instead.
        host.close();
        // Recharging is closed in the backend between close and reopen, so the reopened page shows
        // the advisor label.
        backend.state.getAsJsonObject("recharge_card").addProperty("open", false);
        Fragment closed = openCard(3);
        assertEquals("联系顾问", text(closed, R.id.tv_surplus_day_unit));
        assertEquals("sale1001", tap(closed.getView().findViewById(R.id.ll_banner_top)).getStringExtra("account"));
    }

    /** Opens the year-card order lists from the home's "more" on the tab shown. */
    private MoreOrderListActivity openOrderLists() throws Exception {
        // host.run(1600) waits out the tap guard, because the click result below is not asserted
        // and a guarded tap would just time out.
        Fragment card = openCard(2);
        host.run(1600);
        card.getView().findViewById(R.id.tv_day_more).performClick();
        // host.front becomes the list screen only because host.run brings screens up.
        assertTrue(host.runUntil(() -> host.front instanceof MoreOrderListActivity, 3000));
        return (MoreOrderListActivity) host.front;
    }

    /**
     * Tab titles are read from each tab's custom view; a tab without one throws
     * NullPointerException.
     */
    private static String tab(Activity a, int i) {
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The list comes from the fragment the pager adapter's getItem returns; if that fragment has
     * no view, findViewById throws NullPointerException.
     */
    private static RecyclerView list(FragmentActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.view_pager1);
        // The getView call here is where a page whose fragment was never laid out fails.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycle);
    }

    /**
     * This counts data rows only, while getItemCount, which the load-more scrolls use, may also
     * count header or load-more rows.
     */
    private static int size(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void orderListsByStateCountAndPage() throws Exception {
        // The copies of 7005 get ids 7100 to 7111, order numbers ending 10 to 21 and dates 10 to
        // 21 days out, so they sort after the seeded rows.
        for (int n = 0; n < 12; n++) { // twelve more to be served: two pages
            JsonObject o = find("package_orders", 7005).deepCopy();
            o.addProperty("id", 7100 + n);
            o.addProperty("orderNo", "2024060100" + (10 + n));
            o.addProperty("date", "today+" + (10 + n));
            backend.state.getAsJsonArray("package_orders").add(o);
        }
        MoreOrderListActivity lists = openOrderLists();
        // Three seeded to-be-served orders plus twelve copies gives the count of 15.
        assertTrue(host.runUntil(() -> "待服务(15)".equals(tab(lists, 0)), 8000));
        assertEquals("服务中(1)", tab(lists, 1));
        assertEquals("已服务(1)", tab(lists, 2));
        RecyclerView toBe = list(lists, 0);
        // The first page holds 10 rows, so the 15 orders span two pages.
        assertEquals(10, size(toBe));
        // 7005, due tomorrow, comes first.
        assertEquals("202405070005", names(toBe, (HomeOrderItemBean o) -> o.getOrderNo()).get(0)); // soonest first
        // Scrolling to the last item starts loading more.
        toBe.scrollToPosition(toBe.getAdapter().getItemCount() - 1);
        // Page 2 adds the remaining 5 rows: 10 + 5 = 15.
        assertTrue(host.runUntil(() -> size(toBe) == 15, 5000));
        // The load-more request asked for page 2.
        assertEquals("2", param("/app/api/v2/package/order_list", "pageno"));
    }

    /** Taps the camera; the camera (a device) hands the screen back a picture file. */
    private static void takePhoto(Activity screen, View cameraButton) throws Exception {
        // The click starts a picture-selector screen, which is not brought up; its intent is then
        // taken from the queue.
        cameraButton.performClick();
        Intent camera = shadowOf(AppHost.app()).getNextStartedActivity();
        assertTrue(camera.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        File picture = new File(AppHost.app().getCacheDir(), "site.jpg");
        // A 64 by 48 JPEG is written into the cache, so the path handed back names a real file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        // receiveResult returns RESULT_OK to the screen as the camera would, with PictureSelector
        // packing the one-item media list into the result intent.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
    }

    @Test
    public void photoTakenOnARowIsUploadedShownDownloadedAndDeleted() throws Exception {
        MoreOrderListActivity lists = openOrderLists();
        // Page 1 is the in-service list, whose only order is 7004.
        RecyclerView inService = list(lists, 1);
        assertTrue(host.runUntil(() -> inService.getChildCount() > 0, 8000));
        host.run(500);
        takePhoto(lists, inService.getChildAt(0).findViewById(R.id.iv_camera));
        // 7004 starts with one photo, so the upload makes two.
        assertTrue(host.runUntil(() -> find("package_orders", 7004).getAsJsonArray("photos").size() == 2, 8000));
        // The second image slot shows once the upload is displayed.
        assertTrue(host.runUntil(() -> inService.getChildAt(0).findViewById(R.id.iv_image2).getVisibility() == View.VISIBLE, 5000));

        // The new photo in the viewer: download, then delete.
        inService.getChildAt(0).findViewById(R.id.iv_image2).performClick();
        // Time for the photo viewer to come up before its buttons are looked up.
        host.run(500);
        // The download writes into the public Pictures directory; the check below needs exactly
        // one file there.
        findById(R.id.iv_download).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(host.runUntil(() -> pictures.list() != null && pictures.list().length == 1, 5000));
        // Deleting from the viewer goes to the server as an order_photo_edit request.
        findById(R.id.iv_delete).performClick();
        // Back to one photo, so the second image slot hides.
        assertTrue(host.runUntil(() -> find("package_orders", 7004).getAsJsonArray("photos").size() == 1, 5000));
        assertEquals("1", param("/app/api/v2/package/order_photo_edit", "orderPhoto"));
        assertTrue(host.runUntil(() -> inService.getChildAt(0).findViewById(R.id.iv_image2).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void homePhotoActionsGoToTheTappedRow() throws Exception {
        // With 7005 in service too and listed first, row 0 is 7005 and row 1 is 7004.
        find("package_orders", 7005).addProperty("status", 2); // in service too, listed before 7004
        Fragment card = openCard(2);
        RecyclerView in = card.getView().findViewById(R.id.rv_service_img);
        // The photo is taken on row 1, so it must reach 7004 and not row 0's order.
        takePhoto(card.getActivity(), row(in, 1, R.id.iv_camera));
        assertTrue(host.runUntil(() -> find("package_orders", 7004).getAsJsonArray("photos").size() == 2, 8000));
        // 7005's photo list stays empty.
        assertEquals(0, find("package_orders", 7005).getAsJsonArray("photos").size());
        host.run(500);
        // Opening row 1's first image; the delete below must again target 7004.
        row(in, 1, R.id.iv_image1).performClick();
        host.run(300);
        findById(R.id.iv_delete).performClick();
        assertTrue(host.runUntil(() -> find("package_orders", 7004).getAsJsonArray("photos").size() == 1, 5000));
        // The edit request names 7004's order number.
        assertEquals("202405060004", param("/app/api/v2/package/order_photo_edit", "orderno"));
    }

    @Test
    public void toBeServedRowsRescheduleStartCancelPayAndTakeARemark() throws Exception {
        Fragment card = openCard(2);
        View toBeTab = card.getView().findViewById(R.id.tv_tobe_service);
        RecyclerView toBe = card.getView().findViewById(R.id.rv_service_tobe);
        // This first tab switch needs no wait: the row lookup and press below wait on their own.
        toBeTab.performClick();
        // Rows: 7005 tomorrow, 7001 in two days (unpaid), 7003 in five days.
        press(row(toBe, 0, R.id.tv_btn_center)); // too late to reschedule: the rules
        assertNotNull(findText("服务前一天18:00前可免费改约"));
        // Closes the rules dialog before the next row.
        findById(R.id.tv_cancel).performClick();
        // 7001 is two days out, so its center button opens the change page with its order number
        // instead of the rules.
        press(row(toBe, 1, R.id.tv_btn_center));
        assertEquals("https://api.portal.example/h5/package_modify?orderNo=202405010001", opened().getStringExtra(WebViewActivity.URL));

        // Start service: the code to show the worker, or no code (verification skipped).
        press(row(toBe, 0, R.id.tv_btn_right));
        findById(R.id.tv_confirm).performClick();
        host.run(300);
        assertNotNull(findText("1357"));
        findById(R.id.tv_cancel).performClick();
        // 7005 moves across, so the in-service count goes from 1 to 2.
        assertTrue(host.runUntil(() -> "服务中(2)".equals(text(card, R.id.tv_service_img)), 5000));
        assertEquals(2, status(7005));

        // Cancelling the second row (7003) cancels that order, not the first.
        toBeTab.performClick();
        // Once 7005 has left, the rows are 7001 and 7003, so row 1 is 7003.
        press(row(toBe, 1, R.id.tv_btn_left));
        assertNotNull(findText("你确认要取消订单吗"));
        confirm();
        // Three to-be-served, less the started one and the cancelled one, leaves 1.
        assertTrue(host.runUntil(() -> "待服务(1)".equals(text(card, R.id.tv_tobe_service)), 5000));
        assertEquals(4, status(7003));
        assertEquals(1, status(7001));

        // Paying 7001 by WeChat: the charge is made and stays unpaid.
        toBeTab.performClick();
        // 7001 is unpaid, so its right button opens payment; row 0 of the channel list is WeChat.
        press(row(toBe, 0, R.id.tv_btn_right));
        ((RecyclerView) findById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView.performClick();
        findById(R.id.tv_confirm).performClick();
        // Confirming creates one charge in the backend.
        assertTrue(host.runUntil(() -> backend.state.getAsJsonArray("charges").size() == 1, 5000));
        // The charge is a YearCardOrder on channel wx for 7001's order number and stays unpaid.
        assertEquals(Arrays.asList("YearCardOrder", "wx", "202405010001", "false"), Arrays.asList(trade(0).get("catalog").getAsString(),
                trade(0).get("channel").getAsString(), trade(0).get("no").getAsString(), trade(0).get("paid").getAsString()));
        // By Alipay: the checkout ends unpaid and the app says so.
        ((RecyclerView) findById(R.id.rv_content)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 of the channel list is Alipay; the charge it makes also ends unpaid.
        findById(R.id.tv_confirm).performClick();
        // The failed checkout shows a toast.
        assertTrue(host.runUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(Arrays.asList("ali", "false"), Arrays.asList(trade(1).get("channel").getAsString(), trade(1).get("paid").getAsString()));
        // Closes the payment dialog so the next tab switch reaches the list.
        findById(R.id.tv_cancel).performClick();

        // The remark, while the order is to be served.
        toBeTab.performClick();
        // Tapping the remark text opens the remark editor for 7001.
        press(row(toBe, 0, R.id.tv_remark_content));
        ((TextView) findById(R.id.content)).setText("请带鞋套");
        findById(R.id.tv_update_save).performClick();
        // The backend stores the remark on 7001.
        assertTrue(host.runUntil(() -> "请带鞋套".equals(find("package_orders", 7001).get("remark").getAsString()), 5000));
        idle(500);
        toBeTab.performClick();
        // The tab is reopened and the row looked up again, so the remark shown comes from the
        // reloaded list.
        assertEquals("请带鞋套", ((TextView) row(toBe, 0, R.id.tv_remark_content)).getText().toString());
    }

    @Test
    public void inServiceAndServedRowsOpenCodesChatShareRewardAndReport() throws Exception {
        Fragment card = openCard(2);
        RecyclerView in = card.getView().findViewById(R.id.rv_service_img);
        // A package order has no attendance: no statistics or calendar buttons.
        assertTrue(!row(in, 0, R.id.tv_btn_left).isShown() && !row(in, 0, R.id.tv_btn_right).isShown());
        // The center button shows 7004's code.
        press(row(in, 0, R.id.tv_btn_center));
        assertNotNull(findText("6402"));
        // The service standard page carries 7004's order number.
        press(row(in, 0, R.id.iv_standard));
        assertEquals("https://api.portal.example/h5/service_standard?orderNo=202405060004", opened().getStringExtra(WebViewActivity.URL));
        // The more menu's consult entry opens the customer-service chat.
        press(row(in, 0, R.id.iv_more));
        findText("咨询订单").performClick();
        assertEquals("kefu001", opened().getStringExtra("account"));
        // Sharing by link copies the order's share URL to the clipboard.
        press(row(in, 0, R.id.iv_share));
        findById(R.id.tv_share_link).performClick();
        ClipboardManager clip = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.portal.example/h5/share_order?orderNo=202405060004", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Served: tip the worker (an unpaid WeChat charge), the service report, book again.
        card.getView().findViewById(R.id.tv_already_service).performClick();
        // Row 0 of the served list is order 202404200002, the order refusedActionsChangeNothing
        // edits as 7002.
        RecyclerView served = card.getView().findViewById(R.id.rv_service_already);
        // The tip dialog opens with 10.0 already filled in.
        press(row(served, 0, R.id.tv_btn_left));
        assertEquals("10.0", ((TextView) findById(R.id.et_money)).getText().toString());
        findById(R.id.tv_send_red_envelopes).performClick();
        // Sending the tip makes one charge.
        assertTrue(host.runUntil(() -> backend.state.getAsJsonArray("charges").size() == 1, 5000));
        // The charge is a reward for the served order's number, for 10.0.
        assertEquals(Arrays.asList("reward", "202404200002", "10.0"), Arrays.asList(trade(0).get("catalog").getAsString(),
                trade(0).get("no").getAsString(), trade(0).get("amount").getAsString()));
        // The report dialog shows its title and an item of the report.
        press(row(served, 0, R.id.tv_btn_center));
        assertTrue(findText("家电清洗服务报告") != null && findText("油烟机拆洗") != null);
        // Booking again opens the appoint page for the served order.
        press(row(served, 0, R.id.tv_btn_right));
        assertEquals("https://api.portal.example/h5/appoint?again=202404200002", opened().getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void refusedActionsChangeNothing() throws Exception {
        // The to-be-served row is shown and read before the backend changes.
        Fragment card = openCard(2);
        // The worker started meanwhile: the cancel is refused.
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        // The button is looked up while 7005 is still to be served, so the row still offers
        // cancel.
        View cancel = row(card.getView().findViewById(R.id.rv_service_tobe), 0, R.id.tv_btn_left);
        // The order starts on the server after the row was drawn, so only the server knows.
        find("package_orders", 7005).addProperty("status", 2);
        press(cancel);
        confirm();
        // Time for the refused answer to arrive.
        idle(800);
        // The app reports the refusal, and the status stays 2.
        assertEquals("取消订单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(7005));
        // A tip above the limit is refused by the app; a report the order has not is refused by the server.
        card.getView().findViewById(R.id.tv_already_service).performClick();
        RecyclerView served = card.getView().findViewById(R.id.rv_service_already);
        // The tip dialog for served order 7002.
        press(row(served, 0, R.id.tv_btn_left));
        ((TextView) findById(R.id.et_money)).setText("600");
        findById(R.id.tv_send_red_envelopes).performClick();
        // The limit is checked by the app, so the toast is read with no wait and no request.
        assertEquals("最大金额不能超过500.0", ShadowToast.getTextOfLatestToast());
        // 7002 loses its report in the backend, so the server refuses the request.
        find("package_orders", 7002).remove("report");
        press(row(served, 0, R.id.tv_btn_center));
        assertEquals("暂无服务报告", ShadowToast.getTextOfLatestToast());
        // Neither refused action made a charge.
        assertEquals(0, backend.state.getAsJsonArray("charges").size());
    }

    @Test
    public void toDoListsCountTheirTabsOpenRowsAndLoadMore() throws Exception {
        // This test sets no lastPage, so home opens on whatever page 0 the seeded user has; it
        // must have tv_more_todo.
        HomeActivity home = openHome("seed-token-26690");
        // Waits out the tap guard, since the click result is not asserted.
        host.run(1500);
        page(home, 0).getView().findViewById(R.id.tv_more_todo).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof AgentsListActivity, 3000));
        AgentsListActivity todos = (AgentsListActivity) host.front;
        // The pending tab shows count 2, matching the two rows checked below.
        assertTrue(host.runUntil(() -> "待处理(2)".equals(tab(todos, 0)), 8000));
        assertEquals("已处理(1)", tab(todos, 1));
        assertEquals("我收到的(2)", tab(todos, 2));
        RecyclerView open = list(todos, 0);
        assertTrue(AppHost.texts(open).containsAll(Arrays.asList("请确认本周服务计划", "刘阿姨提交了采购报销")));
        // The first pending row opens its target page by orderId.
        assertEquals("https://api.portal.example/h5/plan_confirm?orderId=9001", tap(open.getChildAt(0)).getStringExtra(WebViewActivity.URL));
        RecyclerView done = list(todos, 1); // a done one opens its target too
        // The done tab loads on its own, so this waits for its one row.
        assertTrue(host.runUntil(() -> size(done) == 1, 5000));
        assertEquals("https://api.portal.example/h5/week_eval?orderId=9001", tap(done.getChildAt(0)).getStringExtra(WebViewActivity.URL));

        // The year card's to-dos: eleven more open ones make two pages; load-more brings page 2.
        for (int n = 0; n < 11; n++) {
            // Copies of to-do 801 get ids 900 to 910 and creation dates 2 to 12 days back, so they
            // sort after the seeded one.
            JsonObject t = find("package_todos", 801).deepCopy();
            t.addProperty("id", 900 + n);
            t.addProperty("createDate", "today-" + (2 + n));
            backend.state.getAsJsonArray("package_todos").add(t);
        }
        // Type 2 starts the year-card to-do list over the current screen.
        AgentsListActivity.start(todos, 2);
        // The check that front is no longer the first list keeps the earlier AgentsListActivity
        // from passing.
        assertTrue(host.runUntil(() -> host.front != todos && host.front instanceof AgentsListActivity, 3000));
        AgentsListActivity card = (AgentsListActivity) host.front;
        RecyclerView pending = list(card, 0);
        // One seeded to-do plus eleven copies makes 12: ten on page 1.
        assertTrue(host.runUntil(() -> size(pending) == 10, 8000));
        assertEquals("深度保洁待确认", names(pending, (YearCardToDoListBean.RetBean.ListBean t) -> t.getTitle()).get(0));
        pending.scrollToPosition(pending.getAdapter().getItemCount() - 1);
        // Page 2 brings the last two: 10 + 2 = 12.
        assertTrue(host.runUntil(() -> size(pending) == 12, 5000));
        // The to-do list names its page parameter pageNum, while the order lists use pageno.
        assertEquals("2", param("/app/api/v2/package/more_todo", "pageNum"));
        // The second tab of this list has one row.
        assertTrue(host.runUntil(() -> size(list(card, 1)) == 1, 5000));
    }

    private static LinearLayout header(RecyclerView rv) {
        // The header's first child is the layout the test reads by position: banner at 1, picture
        // at 2, category switch at 3.
        return (LinearLayout) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout().getChildAt(0);
    }

    @Test
    public void brandPageBuildsItsHeaderSwitchesCategoriesAndShowsItsAdOnce() throws Exception {
        user(26692).addProperty("select_service_tag", false); // no order: the brand page first
        // User 26692 has select_service_tag set to false in the backend.
        Fragment brand = page(openHome("seed-token-26692"), 0);
        assertTrue(brand instanceof BrandNewFragment);
        RecyclerView main = brand.getView().findViewById(R.id.rv_main);
        Function<NewMemberClassificationBean.RetBean.TwoBean.ItemListBean, String> name = p -> p.getCataName();
        // The recommended products load first.
        assertTrue(host.runUntil(() -> names(main, name).equals(Arrays.asList("住家保姆", "金牌月嫂")), 8000));
        // The ad shows once, asked for with extendArea 4, and is then closed.
        assertTrue(host.runUntil(() -> findById(R.id.iv_ad) != null, 3000));
        assertEquals("4", param("/app/api/v2/customer/base_ad", "extendArea"));
        findById(R.id.iv_cancel).performClick();
        // The header: weather line, banner, single picture, then the category switch.
        assertTrue(header(main).getChildAt(1) instanceof BrandNewBanner && header(main).getChildAt(2) instanceof BrandNewPic);
        LinearLayout header = header(main);
        // The category switch lists its category names.
        assertTrue(AppHost.texts(header.getChildAt(3)).containsAll(Arrays.asList("推荐", "保姆", "月嫂")));

        // rv_top holds the category buttons inside the switch.
        RecyclerView catas = ((BrandNewWaterFallView) header.getChildAt(3)).findViewById(R.id.rv_top);
        // Position 2 is the third button; its request carries cataId 16 and loads its two
        // products.
        catas.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(host.runUntil(() -> names(main, name).equals(Arrays.asList("金牌月嫂", "育婴月嫂")), 5000));
        assertEquals("16", param("/app/api/v2/newMember/newMember_classification", "cataId"));
        // The scroll lets row 1 be laid out so its holder is found.
        main.scrollToPosition(1);
        idle(300);
        Intent product = tap(main.findViewHolderForAdapterPosition(1).itemView);
        // The product page URL carries the product id.
        assertEquals("https://api.portal.example/h5/product?id=2", product.getStringExtra(WebViewActivity.URL));
        // Its page opens full screen as one from the brand page: the page's goToPage only closes it.
        assertTrue(product.getBooleanExtra(WebViewActivity.IS_FULL, false) && product.getBooleanExtra(WebViewActivity.IsFromBrandNew, false));
        // host.launch brings the page up, so its WebView and bridge exist.
        WebViewActivity page = host.launch(WebViewActivity.class, product);
        // The bridge object is read from the WebView under the name androidCall and called by
        // reflection, as page script would call it.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getJavascriptInterface("androidCall");
        // A goToPage message asking for page 1.
        bridge.getClass().getMethod("app", String.class).invoke(bridge, "{\"action\":\"goToPage\",\"params\":{\"toPage\":\"1\"}}");
        host.run(300);
        assertTrue(page.isFinishing());
        // No screen was queued, so home is not started again.
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity()); // home is not opened again

        // Pull to refresh: the header and the recommended products again, the ad not again.
        ((SwipeRefreshLayout.OnRefreshListener) brand).onRefresh();
        // The refresh reloads the recommended list.
        assertTrue(host.runUntil(() -> names(main, name).equals(Arrays.asList("住家保姆", "金牌月嫂")), 5000));
        // The header request ran twice, once on open and once on refresh.
        assertEquals(2, calls("/app/api/v2/newMember/newMember_head"));
        // The ad request ran only once, on open.
        assertEquals(1, calls("/app/api/v2/customer/base_ad"));
    }
}
