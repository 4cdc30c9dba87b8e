package com.fennovel.portalapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;
import com.fennovel.portalapp.mvp.ui.activity.MoreOrderListActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.ServiceStatisticsActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.ui.fragment.home.BrandNewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.CardHomeFragment;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewBanner;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewPic;
import com.fennovel.portalapp.mvp.ui.widget.layout.BrandNewWaterFallView;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fennovel.portalapp.mvp.ui.fragment.home.StoredValueCardFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowAlertDialog;

/** The year-card and stored-value homes, their order lists, the order buttons, to-dos. */
public class OrderTest extends HomeTestBase {

    @Before
    public void freshOrderStatics() throws Exception {
        // UIJump keeps one progress dialog per process, made on the first screen it saw.
        java.lang.reflect.Field dialog = UIJump.class.getDeclaredField("mProgressDialogUtils");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** Opens home on the card page (2 year card, 3 stored value) the user last showed. */
    private HomeActivity openCard(int type) throws Exception {
        JsonObject last = new JsonObject();
        last.addProperty("type", type);
        last.addProperty("id", type == 2 ? -1 : -2);
        user(26690).add("lastPage", last);
        return openHome("seed-token-26690");
    }

    private static List<String> texts(Fragment f, int id) {
        return AppHost.texts(f.getView().findViewById(id));
    }

    @Test
    public void yearCardHomeShowsTheCardItsOrdersAndOpensItsLists() throws Exception {
        HomeActivity home = openCard(2);
        Fragment card = page(home, 0);
        assertTrue(card instanceof CardHomeFragment);
        assertTrue(host.runUntil(() -> "服务中(1)".equals(text(card, R.id.tv_service_img)), 8000));
        host.run(500);
        assertEquals("18", text(card, R.id.tv_surplus_day));
        assertEquals("深度保洁", text(card, R.id.tv_recommend_service));
        assertEquals("待服务(3)", text(card, R.id.tv_tobe_service));
        assertEquals("已服务(1)", text(card, R.id.tv_already_service));
        // The in-service tab comes first, with its row; the card's services with what is left.
        assertTrue(texts(card, R.id.rv_service_img).toString(), texts(card, R.id.rv_service_img).containsAll(Arrays.asList("深度保洁", "刘阿姨", "重点清洁厨房")));
        assertTrue(texts(card, R.id.rv_appoint).contains("剩余9/次"));
        assertEquals("1", text(card, R.id.tv_plan_num_appointmentSum));
        assertTrue(texts(card, R.id.ll_todo).contains("深度保洁待确认"));
        assertEquals("2", param("/app/api/v2/sync_index_page_info", "type"));

        Intent i = tap(card.getView().findViewById(R.id.tv_day_more));
        assertEquals(MoreOrderListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("position", -1));
        i = tap(card.getView().findViewById(R.id.tv_more_todo));
        assertEquals(AgentsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra(AgentsListActivity.TYPE, 0));
        i = tap(card.getView().findViewById(R.id.tv_plan_history));
        assertEquals(CardYearScheduleActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void storedValueHomeShowsPointsServicesAndRecharges() throws Exception {
        HomeActivity home = openCard(3);
        Fragment card = page(home, 0);
        assertTrue(card instanceof StoredValueCardFragment);
        assertTrue(host.runUntil(() -> "2680.5".equals(text(card, R.id.tv_surplus_day)), 8000));
        assertTrue(host.runUntil(() -> "服务中(1)".equals(text(card, R.id.tv_service_img)), 5000));
        host.run(500);
        List<String> services = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) card.getView().findViewById(R.id.rv_service)).getAdapter()).getData()) {
            services.add(((StoredServiceCardListBean.RetBean.ItemsBean) item).getCname());
        }
        assertEquals(Arrays.asList("日常保洁", "擦玻璃"), services);
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.ll_card_service).getVisibility());
        assertEquals("100", text(card, R.id.tv_point));
        assertEquals("3", param("/app/api/v2/sync_index_page_info", "type"));
        Intent i = tap(card.getView().findViewById(R.id.view_recharge));
        assertEquals("https://api.portal.example/h5/recharge?memberId=26690", i.getStringExtra(WebViewActivity.URL));
        i = tap(card.getView().findViewById(R.id.tv_translate_now));
        assertEquals("https://api.portal.example/h5/recharge?memberId=26690", i.getStringExtra(WebViewActivity.URL));

        // Recharging closed: the advisor's chat instead.
        host.close();
        backend.state.getAsJsonObject("recharge_card").addProperty("open", false);
        home = openCard(3);
        Fragment closed = page(home, 0);
        assertTrue(host.runUntil(() -> "联系顾问".equals(text(closed, R.id.tv_surplus_day_unit)), 8000));
        assertEquals(View.GONE, closed.getView().findViewById(R.id.tv_translate_now).getVisibility());
        i = tap(closed.getView().findViewById(R.id.ll_banner_top));
        assertEquals(P2PMessageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("sale1001", i.getStringExtra("account"));
    }

    /** Opens the year-card order lists from the home's "more" on the tab shown. */
    private MoreOrderListActivity openOrderLists() throws Exception {
        HomeActivity home = openCard(2);
        Fragment card = page(home, 0);
        assertTrue(host.runUntil(() -> "服务中(1)".equals(text(card, R.id.tv_service_img)), 8000));
        host.run(1600);
        card.getView().findViewById(R.id.tv_day_more).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof MoreOrderListActivity, 3000));
        return (MoreOrderListActivity) host.front;
    }

    private static String tab(MoreOrderListActivity a, int i) {
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString();
    }

    private static RecyclerView list(androidx.fragment.app.FragmentActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.view_pager1);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.recycle);
    }

    @Test
    public void orderListsByStateCountAndPage() throws Exception {
        // Twelve more orders to be served: two pages.
        for (int n = 0; n < 12; n++) {
            JsonObject o = find("package_orders", 7005).deepCopy();
            o.addProperty("id", 7100 + n);
            o.addProperty("orderNo", "2024060100" + (10 + n));
            o.addProperty("date", "today+" + (10 + n));
            backend.state.getAsJsonArray("package_orders").add(o);
        }
        MoreOrderListActivity lists = openOrderLists();
        assertTrue(host.runUntil(() -> "待服务(15)".equals(tab(lists, 0)), 8000));
        assertEquals("服务中(1)", tab(lists, 1));
        assertEquals("已服务(1)", tab(lists, 2));
        assertEquals(1, ((ViewPager) lists.findViewById(R.id.view_pager1)).getCurrentItem());
        RecyclerView toBe = list(lists, 0);
        assertEquals(10, toBe.getAdapter().getItemCount() - 1);
        // Soonest first; scrolling to the end loads page 2.
        assertEquals("2024050700" + "05", ((HomeOrderItemBean) ((BaseQuickAdapter<?, ?>) toBe.getAdapter()).getData().get(0)).getOrderNo());
        toBe.scrollToPosition(toBe.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) toBe.getAdapter()).getData().size() == 15, 5000));
        assertEquals("2", param("/app/api/v2/package/order_list", "pageno"));
    }

    @Test
    public void photoTakenOnARowIsUploadedShownAndCanBeDeleted() throws Exception {
        MoreOrderListActivity lists = openOrderLists();
        RecyclerView inService = list(lists, 1);
        assertTrue(host.runUntil(() -> inService.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) inService.getAdapter()).getData().size() == 1, 8000));
        host.run(500);
        View row = inService.getChildAt(0);
        row.findViewById(R.id.iv_camera).performClick();
        Intent camera = shadowOf(AppHost.app()).getNextStartedActivity();
        assertTrue(camera.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // The camera (a device) hands back a picture file.
        File picture = new File(AppHost.app().getCacheDir(), "site.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        shadowOf(lists).receiveResult(camera, android.app.Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        assertTrue(host.runUntil(() -> find("package_orders", 7004).getAsJsonArray("photos").size() == 2, 8000));
        assertTrue(host.runUntil(() -> inService.getChildAt(0).findViewById(R.id.iv_image2).getVisibility() == View.VISIBLE, 5000));

        // The second photo in the viewer: download, then delete.
        inService.getChildAt(0).findViewById(R.id.iv_image2).performClick();
        host.run(500);
        View download = findById(R.id.iv_download);
        download.performClick();
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        assertTrue(host.runUntil(() -> pictures.list() != null && pictures.list().length == 1, 5000));
        findById(R.id.iv_delete).performClick();
        assertTrue(host.runUntil(() -> find("package_orders", 7004).getAsJsonArray("photos").size() == 1, 5000));
        assertEquals("1", param("/app/api/v2/package/order_photo_edit", "orderPhoto"));
        assertTrue(host.runUntil(() -> inService.getChildAt(0).findViewById(R.id.iv_image2).getVisibility() == View.GONE, 5000));
    }

    private static View findById(int id) {
        try {
            List<View> roots = AppHost.windows();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = roots.get(i).findViewById(id);
                if (v != null && v.isShown()) {
                    return v;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    @Test
    public void toDoListsCountTheirTabsOpenRowsAndLoadMore() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        host.run(1500);
        page(home, 0).getView().findViewById(R.id.tv_more_todo).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof AgentsListActivity, 3000));
        AgentsListActivity todos = (AgentsListActivity) host.front;
        TabLayout tabs = todos.findViewById(R.id.tab_layout);
        assertTrue(host.runUntil(() -> "待处理(2)".equals(((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString()), 8000));
        assertEquals("已处理(1)", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("我收到的(2)", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        RecyclerView open = list(todos, 0);
        assertTrue(AppHost.texts(open).toString(), AppHost.texts(open).containsAll(Arrays.asList("请确认本周服务计划", "刘阿姨提交了采购报销")));
        Intent i = tap(open.getChildAt(0));
        assertEquals("https://api.portal.example/h5/plan_confirm?orderId=9001", i.getStringExtra(WebViewActivity.URL));

        // The year card's to-dos: eleven more open ones make two pages, and load-more brings page 2.
        for (int n = 0; n < 11; n++) {
            JsonObject t = find("package_todos", 801).deepCopy();
            t.addProperty("id", 900 + n);
            t.addProperty("title", "待办" + n);
            t.addProperty("createDate", "today-" + (2 + n));
            backend.state.getAsJsonArray("package_todos").add(t);
        }
        AgentsListActivity.start(todos, 2);
        assertTrue(host.runUntil(() -> host.front != todos && host.front instanceof AgentsListActivity, 3000));
        AgentsListActivity card = (AgentsListActivity) host.front;
        RecyclerView pending = list(card, 0);
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().size() == 10, 8000));
        assertEquals("深度保洁待确认", ((YearCardToDoListBean.RetBean.ListBean) ((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().get(0)).getTitle());
        pending.scrollToPosition(pending.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().size() == 12, 5000));
        assertEquals("2", param("/app/api/v2/package/more_todo", "pageNum"));
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) list(card, 1).getAdapter()).getData().size() == 1, 5000));
    }

    /** A view of the list's row i, scrolled to as a user would. */
    private View row(RecyclerView rv, int i, int id) throws Exception {
        rv.scrollToPosition(i);
        idle(300);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** Runs the app without bringing up the screens it opens (opened() reads them). */
    private static void idle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps after UIJump's 1.5 s tap guard and lets the app answer. */
    private void press(View v) throws Exception {
        idle(1600);
        assertTrue(v.performClick());
        idle(800);
    }

    /** The screen the app opens within 5 s (not brought up). */
    private Intent opened() throws Exception {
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

    @Test
    public void toBeServedRowsRescheduleStartCancelPayAndTakeARemark() throws Exception {
        HomeActivity home = openCard(2);
        Fragment card = page(home, 0);
        assertTrue(host.runUntil(() -> "待服务(3)".equals(text(card, R.id.tv_tobe_service)), 8000));
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        RecyclerView toBe = card.getView().findViewById(R.id.rv_service_tobe);
        host.run(500);
        // Rows: 7005 tomorrow, 7001 in two days (unpaid), 7003 in five days.
        press(row(toBe, 0, R.id.tv_btn_center));
        assertTrue(findText("服务前一天18:00前可免费改约") != null);
        findById(R.id.tv_cancel).performClick();
        press(row(toBe, 1, R.id.tv_btn_center));
        Intent i = opened();
        assertEquals("https://api.portal.example/h5/package_modify?orderNo=202405010001", i.getStringExtra(WebViewActivity.URL));

        // Start service: the code to show the worker, or no code (verification skipped).
        press(row(toBe, 0, R.id.tv_btn_right));
        findById(R.id.tv_confirm).performClick();
        host.run(300);
        assertTrue(findText("1357") != null);
        findById(R.id.tv_cancel).performClick();
        assertTrue(host.runUntil(() -> "服务中(2)".equals(text(card, R.id.tv_service_img)), 5000));
        assertEquals(2, find("package_orders", 7005).get("status").getAsInt());
        assertEquals("待服务(2)", text(card, R.id.tv_tobe_service));

        // Cancelling the second row (7003) cancels that order, not the first.
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        host.run(300);
        press(row(toBe, 1, R.id.tv_btn_left));
        assertTrue(findText("你确认要取消订单吗") != null);
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> "待服务(1)".equals(text(card, R.id.tv_tobe_service)), 5000));
        assertEquals(4, find("package_orders", 7003).get("status").getAsInt());
        assertEquals(1, find("package_orders", 7001).get("status").getAsInt());

        // Paying 7001 by WeChat: the charge is made and stays unpaid.
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        press(row(toBe, 0, R.id.tv_btn_right));
        RecyclerView ways = (RecyclerView) findById(R.id.rv_content);
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        findById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> backend.state.getAsJsonArray("pay_trades").size() == 1, 5000));
        JsonObject trade = backend.state.getAsJsonArray("pay_trades").get(0).getAsJsonObject();
        assertEquals("YearCardOrder", trade.get("kind").getAsString());
        assertEquals("202405010001", trade.get("orderNo").getAsString());
        assertEquals(false, trade.get("paid").getAsBoolean());
        assertEquals(1, find("package_orders", 7001).get("payStatus").getAsInt());
        findById(R.id.tv_cancel).performClick();

        // The remark, while the order is to be served.
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        press(row(toBe, 0, R.id.tv_remark_content));
        ((TextView) findById(R.id.content)).setText("请带鞋套");
        findById(R.id.tv_update_save).performClick();
        assertTrue(host.runUntil(() -> "请带鞋套".equals(find("package_orders", 7001).get("remark").getAsString()), 5000));
        idle(500);
        card.getView().findViewById(R.id.tv_tobe_service).performClick();
        assertEquals("请带鞋套", ((TextView) row(toBe, 0, R.id.tv_remark_content)).getText().toString());
    }

    @Test
    public void inServiceAndServedRowsOpenStatisticsCodesChatShareRewardAndReport() throws Exception {
        HomeActivity home = openCard(2);
        Fragment card = page(home, 0);
        assertTrue(host.runUntil(() -> "服务中(1)".equals(text(card, R.id.tv_service_img)), 8000));
        host.run(500);
        RecyclerView in = card.getView().findViewById(R.id.rv_service_img);
        String month = java.time.YearMonth.now().toString();
        press(row(in, 0, R.id.tv_btn_left));
        Intent i = opened();
        assertEquals(ServiceStatisticsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("202405060004", i.getStringExtra("orderNo"));
        assertEquals(month, i.getStringExtra("month"));
        press(row(in, 0, R.id.tv_btn_right));
        i = opened();
        assertEquals(StatisticsNewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("202405060004", i.getStringExtra("orderNo"));
        press(row(in, 0, R.id.tv_btn_center));
        assertTrue(findText("6402") != null);
        press(row(in, 0, R.id.iv_standard));
        assertEquals("https://api.portal.example/h5/service_standard?orderNo=202405060004", opened().getStringExtra(WebViewActivity.URL));
        // More: ask customer service about the order.
        press(row(in, 0, R.id.iv_more));
        findText("咨询订单").performClick();
        i = opened();
        assertEquals(P2PMessageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("kefu001", i.getStringExtra("account"));
        // Share: the order's link is copied.
        press(row(in, 0, R.id.iv_share));
        findById(R.id.tv_share_link).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) AppHost.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.portal.example/h5/share_order?orderNo=202405060004", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Served: tip the worker (an unpaid WeChat charge), the service report, book again.
        card.getView().findViewById(R.id.tv_already_service).performClick();
        RecyclerView served = card.getView().findViewById(R.id.rv_service_already);
        host.run(300);
        press(row(served, 0, R.id.tv_btn_left));
        assertEquals("10.0", ((TextView) findById(R.id.et_money)).getText().toString());
        findById(R.id.tv_send_red_envelopes).performClick();
        assertTrue(host.runUntil(() -> backend.state.getAsJsonArray("pay_trades").size() == 1, 5000));
        JsonObject trade = backend.state.getAsJsonArray("pay_trades").get(0).getAsJsonObject();
        assertEquals("reward", trade.get("kind").getAsString());
        assertEquals("202404200002", trade.get("orderNo").getAsString());
        assertEquals(10.0, trade.get("amount").getAsDouble(), 0);
        press(row(served, 0, R.id.tv_btn_center));
        assertTrue(findText("家电清洗服务报告") != null && findText("油烟机拆洗") != null);
        press(row(served, 0, R.id.tv_btn_right));
        assertEquals("https://api.portal.example/h5/appoint?again=202404200002", opened().getStringExtra(WebViewActivity.URL));
    }

    private static List<String> products(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((NewMemberClassificationBean.RetBean.TwoBean.ItemListBean) item).getCataName());
        }
        return names;
    }

    @Test
    public void brandPageBuildsItsHeaderSwitchesCategoriesAndShowsItsAdOnce() throws Exception {
        // No order: the brand page comes first.
        user(26692).addProperty("select_service_tag", false);
        HomeActivity home = openHome("seed-token-26692");
        Fragment brand = page(home, 0);
        assertTrue(brand instanceof BrandNewFragment);
        RecyclerView main = brand.getView().findViewById(R.id.rv_main);
        assertTrue(host.runUntil(() -> products(main).equals(Arrays.asList("住家保姆", "金牌月嫂")), 8000));
        assertTrue(host.runUntil(() -> findById(R.id.iv_ad) != null, 3000));
        assertEquals("4", param("/app/api/v2/customer/base_ad", "extendArea"));
        findById(R.id.iv_cancel).performClick();
        // The header: banner, single picture, then the category switch.
        LinearLayout header = (LinearLayout) ((BaseQuickAdapter<?, ?>) main.getAdapter()).getHeaderLayout().getChildAt(0);
        assertTrue(header.getChildAt(1) instanceof BrandNewBanner);
        assertTrue(header.getChildAt(2) instanceof BrandNewPic);
        assertTrue(header.getChildAt(3) instanceof BrandNewWaterFallView);
        assertTrue(AppHost.texts(header.getChildAt(3)).containsAll(Arrays.asList("推荐", "保姆", "月嫂")));

        RecyclerView catas = header.getChildAt(3).findViewById(R.id.rv_top);
        catas.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(host.runUntil(() -> products(main).equals(Arrays.asList("金牌月嫂", "育婴月嫂")), 5000));
        assertEquals("16", param("/app/api/v2/newMember/newMember_classification", "cataId"));
        main.scrollToPosition(1);
        idle(300);
        Intent i = tap(main.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("https://api.portal.example/h5/product?id=2", i.getStringExtra(WebViewActivity.URL));

        // Pull to refresh: the header and the recommended products again, the ad not again.
        ((SwipeRefreshLayout.OnRefreshListener) brand).onRefresh();
        assertTrue(host.runUntil(() -> products(main).equals(Arrays.asList("住家保姆", "金牌月嫂")), 5000));
        assertEquals(2, backend.calls.stream().filter(c -> c.path.equals("/app/api/v2/newMember/newMember_head")).count());
        assertEquals(1, backend.calls.stream().filter(c -> c.path.equals("/app/api/v2/customer/base_ad")).count());
    }
}
