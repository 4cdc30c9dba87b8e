/*
 * Drives the home screen's dashboard tab end to end against the test Backend. Each test opens
 * HomeActivity with a seeded token and runs the host until the page's requests arrive. It then
 * checks their parameters, the texts drawn and the intents that taps start. Token 26690 leads to
 * order 9001, which loads in full; token 26691 leads to order 9002, which is still waiting for its
 * first visit. Later steps edit the Backend's stored order and appointment records, then switch
 * tabs away and back so the page loads again. drag and pickDay send raw touch events, and
 * qrPicture writes a real code image for the scan screen.
 */
package com.fennovel.portalapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;
import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;
import com.fennovel.portalapp.mvp.ui.activity.ScanActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.MoreFeaturesActivity;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.fragment.home.PlanFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The monthly-service dashboard: its data, its tiles and buttons, the first order, more features, scan. */
public class HomeDashboardTest extends HomeTestBase {

    @Test
    public void monthlyDashboardShowsTheOrdersData() throws Exception {
        // The test waits for query_king and then runs a fixed second. This lets the other
        // dashboard requests and the rendering finish, since no single request marks the end of
        // the load.
        HomeActivity home = openHome("seed-token-26690");
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        // Every dashboard request carries order 9001, the order that belongs to user 26690.
        assertEquals("9001", param("/app/api/v2/customer/index/get_info", "orderId"));
        assertEquals("9001", param("/app/api/v2/sync_index_page_info", "id"));
        assertEquals("1", param("/app/api/v2/sync_index_page_info", "type"));
        assertNotNull(backend.last("/app/api/v2/customer/index/get_change_service"));
        assertEquals("9001", param("/app/api/v2/customer/index/get_info_detail", "orderId"));
        // A null last request means the Backend never saw it. This order goes down the detailed
        // path, which the first-order test checks in reverse.
        assertEquals(null, backend.last("/app/api/v2/customer/index/ajax_first_order_get"));
        // The campaign's ad is shown once and reported, so it is not offered again.
        assertEquals("501", param("/app/api/v2/customer/double_eleven_update", "couponId"));
        // The coupon is checked in the Backend's user record as well, not only in the request that
        // reported it.
        assertTrue(user(26690).get("doubleElevenShown").toString().contains("501"));

        Fragment dash = page(home, 0);
        View v = dash.getView();
        // The name is somewhere inside the top block, so the test searches all of the block's
        // texts instead of one view.
        assertTrue(AppHost.texts(v.findViewById(R.id.top)).toString().contains("张女士"));
        // The remaining days show as the bare number; the unit is a separate view.
        assertEquals("20", text(dash, R.id.tv_surplus_day));
        assertEquals("服务剩余/天", text(dash, R.id.tv_surplus_day_unit));
        assertEquals("无忧保姆", text(dash, R.id.tv_type));
        // Today's plan in its three slots.
        List<List<String>> plans = new ArrayList<>();
        // The list starts with three null slots so that each PlanFragment can fill its own index,
        // whatever order the fragment manager lists the fragments in.
        for (int i = 0; i < 3; i++) {
            plans.add(null);
        }
        for (Fragment f : dash.getChildFragmentManager().getFragments()) {
            if (f instanceof PlanFragment) {
                // The fragment's "index" argument picks its slot. An index of 3 or more would make
                // set throw.
                plans.set(f.getArguments().getInt("index"), AppHost.texts(f.getView()));
            }
        }
        // texts walks top to bottom, so a slot reads as time then task. A slot with two tasks
        // gives 07:30, 准备早餐, 09:00, 客厅清洁.
        assertEquals(Arrays.asList("07:30", "准备早餐", "09:00", "客厅清洁"), plans.get(0));
        assertEquals(Arrays.asList("14:00", "衣物洗涤"), plans.get(1));
        assertEquals(Arrays.asList("18:30", "准备晚餐"), plans.get(2));
        // The wallet: balance (recharged less all spending), withdrawn not spent, this month's categories.
        List<String> wallet = AppHost.texts(v.findViewById(R.id.home_small_pie_chart_view));
        // containsAll ignores order and any extra texts. The wallet list itself is the failure
        // message, so a missing amount shows what was drawn instead.
        assertTrue(wallet.toString(), wallet.containsAll(Arrays.asList("￥ 1906.6", "￥ 150.00", "买菜", "日用品")));
        assertTrue(AppHost.texts(v.findViewById(R.id.ll_todo)).containsAll(Arrays.asList("请确认本周服务计划", "刘阿姨提交了采购报销")));
        assertTrue(AppHost.texts(v.findViewById(R.id.home_housekeeper_view)).contains("陈管家"));
        assertTrue(AppHost.texts(v.findViewById(R.id.rl_service_engineer)).contains("刘阿姨"));
        // The function grid follows the user's saved order "5,0,1,2,3,4,6": four tiles, then "all".
        assertEquals(Arrays.asList("考勤统计", "每周评价", "服务日历", "查看合同", "全部"), grid(v.findViewById(R.id.rv_function)));
    }

    @Test
    public void dashboardTilesAndButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        View v = page(home, 0).getView();
        RecyclerView grid = v.findViewById(R.id.rv_function);
        // Leftover starts are cleared before tapping, because each tap below is read as the one
        // intent it started.
        drainStarted();

        // The grid positions follow the saved order: 0 to 3 are the four tiles, and 4 is 全部.
        Intent i = tap(grid.findViewHolderForAdapterPosition(0).itemView); // 考勤统计
        assertEquals(StatisticsNewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("202401150001", i.getStringExtra("orderNo"));
        // YearMonth.toString gives the year, a dash and a two-digit month. It is compared with the
        // month in which the test runs.
        assertEquals(java.time.YearMonth.now().toString(), i.getStringExtra("month"));
        i = tap(grid.findViewHolderForAdapterPosition(1).itemView); // 每周评价
        assertEquals("https://api.portal.example/h5/week_eval?orderId=9001", i.getStringExtra(WebViewActivity.URL));
        i = tap(grid.findViewHolderForAdapterPosition(2).itemView); // 服务日历
        assertEquals(MissionScheduleActivity.class.getName(), i.getComponent().getClassName());
        // Here the order goes as an int extra, but in the web pages' URLs it goes as an orderId
        // query parameter.
        assertEquals(9001, i.getIntExtra("orderId", 0));
        i = tap(grid.findViewHolderForAdapterPosition(3).itemView); // 查看合同
        assertEquals("https://api.portal.example/h5/contract?orderId=9001", i.getStringExtra(WebViewActivity.URL));
        i = tap(grid.findViewHolderForAdapterPosition(4).itemView); // 全部
        assertEquals(MoreFeaturesActivity.class.getName(), i.getComponent().getClassName());
        // MoreFeaturesActivity receives every tile's URL in one array. Index 4 is 服务方案, the fifth
        // of the seven tiles listed in the reorder test.
        assertEquals("https://api.portal.example/h5/service_program?orderId=9001", i.getStringArrayExtra("urls")[4]);

        // The plan title opens the same calendar screen as the 服务日历 tile; its extras are not
        // checked here.
        i = tap(v.findViewById(R.id.tv_plan));
        assertEquals(MissionScheduleActivity.class.getName(), i.getComponent().getClassName());
        i = tap(v.findViewById(R.id.tv_add_task));
        assertEquals(AddMissionActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(9001, i.getIntExtra("orderId", 0));
        i = tap(v.findViewById(R.id.tv_more_todo));
        assertEquals(AgentsListActivity.class.getName(), i.getComponent().getClassName());
        i = tap(v.findViewById(R.id.tv_recharge));
        assertEquals("https://api.portal.example/h5/wallet?orderId=9001", i.getStringExtra(WebViewActivity.URL));
        i = tap(v.findViewById(R.id.tv_translate_now));
        assertEquals("https://api.portal.example/h5/renewal?orderId=9001&from=home", i.getStringExtra(WebViewActivity.URL));
        i = tap(v.findViewById(R.id.home_housekeeper_view));
        // staffId 501 is the same number as in the IM account mm501, which is checked at the end
        // of this test.
        assertEquals("https://api.portal.example/h5/resume?staffId=501", i.getStringExtra(WebViewActivity.URL));
        // rv_todo is looked up inside ll_todo, so a list with the same id elsewhere on the page is
        // not picked.
        RecyclerView todos = v.findViewById(R.id.ll_todo).findViewById(R.id.rv_todo);
        i = tap(todos.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("https://api.portal.example/h5/plan_confirm?orderId=9001", i.getStringExtra(WebViewActivity.URL));
        i = tap(v.findViewById(R.id.tv_service_engineer_contact));
        // The service engineer's account has the wk prefix, while the housekeeper's account below
        // has mm.
        assertEquals("wk601", i.getStringExtra("account"));

        // Contacting the housekeeper opens the IM session with their account.
        host.run(100);
        // Unlike the taps above, this click is left to run: the host brings the IM screen up, and
        // the test waits for it to be in front.
        v.findViewById(R.id.tv_housekeeper_contact).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof P2PMessageActivity, 3000));
        assertEquals("mm501", host.front.getIntent().getStringExtra("account"));
    }

    @Test
    public void firstOrderSetsVisitDayEvaluatesAndFollowsTheProgress() throws Exception {
        HomeActivity home = openHome("seed-token-26691");
        // The load counts as done only when both the first-order request and query_king have
        // reached the Backend.
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/ajax_first_order_get") != null
                && backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        // Order 9002 has had no first visit yet, so the page asks for the first-order data and
        // never for get_info_detail.
        assertEquals("9002", param("/app/api/v2/customer/index/ajax_first_order_get", "orderId"));
        assertEquals(null, backend.last("/app/api/v2/customer/index/get_info_detail"));
        View v = page(home, 0).getView();
        assertEquals("预约首次上门时间", text(page(home, 0), R.id.tv_home_housekeeper_title));
        assertEquals("点击设置", text(page(home, 0), R.id.tv_set));
        assertFalse(v.findViewById(R.id.home_evaluate_view).isShown()); // nothing to evaluate before the visit

        // The user picks the first visit day in the calendar.
        v.findViewById(R.id.tv_set).performClick();
        // The test gives the date dialog half a second to appear before it looks for its buttons.
        host.run(500);
        // The dialog is found through the root view of its 确定 button, since the test has no other
        // handle on it.
        View dialog = findText("确定").getRootView();
        CalendarView calendar = dialog.findViewById(R.id.calendar_view);
        // Two days ahead is always in the future. pickDay pages to the next month when those two
        // days cross a month end.
        LocalDate day = LocalDate.now().plusDays(2);
        pickDay(calendar, day);
        findText("确定").performClick();
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/ajax_date_sub") != null, 3000));
        assertEquals("4002", param("/app/api/v2/customer/index/ajax_date_sub", "appointmentExperienceId"));
        // LocalDate.toString gives ISO year-month-day text, and the request must carry exactly
        // that text.
        assertEquals(day.toString(), param("/app/api/v2/customer/index/ajax_date_sub", "firstOrderIntentDate"));
        // The page reloads with the day set.
        assertTrue(host.runUntil(() -> day.toString().equals(text(page(home, 0), R.id.tv_set)), 5000));
        // Once the reload shows a day, the title changes from the booking prompt to the set visit
        // time.
        assertEquals("首次上门时间", text(page(home, 0), R.id.tv_home_housekeeper_title));
        // Status 2 in the Backend's stored order shows that the day was recorded on the server,
        // not only shown on screen.
        assertEquals(2, order(9002).get("firstOrderStatus").getAsInt());

        // The worker has been (the back office records the visit); back on the home tab the user evaluates it.
        JsonObject o = order(9002);
        // The test edits the Backend's own order record. The next load then sees a finished visit,
        // status 3, done by worker 601.
        o.addProperty("firstOrderStatus", 3);
        o.addProperty("firstOrderNo", "F202402010002");
        o.addProperty("workerId", 601);
        o.addProperty("firstServiceDate", "today");
        // The tab goes to rb_2 and back to rb_1 to make the dashboard load again. v and its
        // evaluation block are the same views as before, so the test can watch them.
        home.findViewById(R.id.rb_2).performClick();
        host.run(300);
        home.findViewById(R.id.rb_1).performClick();
        View evaluate = v.findViewById(R.id.home_evaluate_view);
        assertTrue(host.runUntil(evaluate::isShown, 5000));
        // tv_good is the choice that later goes out as satisfaction 1.
        evaluate.findViewById(R.id.tv_good).performClick();
        host.run(300);
        ((View) findText("准时上门").getParent()).performClick();
        ((TextView) findText("提交").getRootView().findViewById(R.id.et_content)).setText("阿姨很细心");
        findText("提交").performClick();
        // The thank-you text shows that the submission was answered; only then is the request
        // read.
        assertTrue(host.runUntil(() -> findText("感谢您的认可") != null, 5000));
        Backend.Req sent = backend.last("/app/api/v2/customer/index/ajax_evaluation_sub");
        assertEquals("1", sent.param("satisfaction"));
        assertEquals("准时上门", sent.param("tagContent"));
        assertEquals("阿姨很细心", sent.param("content"));
        // Evaluating moves the order from status 3 to 4, after which the evaluation block hides.
        assertEquals(4, order(9002).get("firstOrderStatus").getAsInt());
        assertTrue(host.runUntil(() -> !evaluate.isShown(), 5000));

        // The experience appointment is signed and waits for payment: its progress offers "继续付款>".
        JsonObject ap = find("appointments", 4002);
        // Appointment 4002 is the one named when the date was set. signStatus 2 plus a process-3
        // step is what makes the progress offer the payment link.
        ap.addProperty("signStatus", 2);
        JsonObject step = new JsonObject();
        step.addProperty("process", 3);
        step.addProperty("date", "today");
        step.addProperty("time", "16:45");
        step.addProperty("content1", "合同已签署");
        // Adding to the stored steps array gives the next load one more progress entry to show.
        ap.getAsJsonArray("steps").add(step);
        home.findViewById(R.id.rb_2).performClick();
        host.run(300);
        home.findViewById(R.id.rb_1).performClick();
        // The step content and the link text sit in one TextView, so the test finds them as a
        // single string.
        assertTrue(host.runUntil(() -> findText("合同已签署继续付款>") != null, 5000));
        List<String> progress = AppHost.texts(v.findViewById(R.id.rl_appointment_progress));
        assertTrue(progress.toString(), progress.contains("16:45"));
        TextView link = (TextView) findText("合同已签署继续付款>");
        host.run(1600);
        drainStarted();
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        // The link is a ClickableSpan, so the test calls the first span's onClick itself. That
        // call must ask get_url for appointment 4002 at process 3.
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/appointment/process/get_url") != null, 3000));
        assertEquals("4002", param("/app/api/v2/appointment/process/get_url", "id"));
        assertEquals("3", param("/app/api/v2/appointment/process/get_url", "process"));
        // Signed and unpaid: the pay page opens full screen (the payment itself stays with the pay SDK).
        assertTrue(host.runUntil(() -> host.front instanceof WebViewActivity, 3000));
        assertEquals("https://api.portal.example/h5/appointment_pay?appointmentId=4002", host.front.getIntent().getStringExtra(WebViewActivity.URL));
        // IS_FULL set to true opens the pay page in full-screen mode.
        assertTrue(host.front.getIntent().getBooleanExtra(WebViewActivity.IS_FULL, false));
    }

    @Test
    public void moreFeaturesReordersTilesAndHomeGridFollows() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        RecyclerView homeGrid = page(home, 0).getView().findViewById(R.id.rv_function);
        // The click is left to run, so the host creates MoreFeaturesActivity and brings it to the
        // front.
        homeGrid.findViewHolderForAdapterPosition(4).itemView.performClick(); // 全部
        assertTrue(host.runUntil(() -> host.front instanceof MoreFeaturesActivity, 3000));
        MoreFeaturesActivity more = (MoreFeaturesActivity) host.front;
        RecyclerView tiles = more.findViewById(R.id.recyclerview);
        host.run(500);
        // The full list shows all seven tiles in the saved order; the home grid showed only the
        // first four, followed by 全部.
        assertEquals(Arrays.asList("考勤统计", "每周评价", "服务日历", "查看合同", "服务方案", "换人申请", "服务续约"), grid(tiles));
        drainStarted();
        Intent i = tap(tiles.findViewHolderForAdapterPosition(4).itemView); // 服务方案
        assertEquals("https://api.portal.example/h5/service_program?orderId=9001", i.getStringExtra(WebViewActivity.URL));

        // Without "编辑" a long press does not drag.
        drag(tiles, 0, 1);
        // Without edit mode the long press and drag leave the first tile in place.
        assertEquals("考勤统计", grid(tiles).get(0));
        TextView edit = more.findViewById(R.id.tv_right);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        // tv_right toggles edit mode: tapping 编辑 shows 完成, and tapping 完成 ends edit mode.
        assertEquals("完成", edit.getText().toString());
        drag(tiles, 0, 1);
        assertEquals(Arrays.asList("每周评价", "考勤统计", "服务日历", "查看合同", "服务方案", "换人申请", "服务续约"), grid(tiles));
        host.run(100);
        edit.performClick();
        // The new order is saved when edit mode ends, not on each drag, so update_king is awaited
        // after the second tap.
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/update_king") != null, 3000));
        // Each number is a tile's original index. "5,0,1,2,3,4,6" put tile 5 (考勤统计) first;
        // swapping the first two gives "0,5,1,2,3,4,6", with tile 0 (每周评价) first.
        assertEquals("0,5,1,2,3,4,6", param("/app/api/v2/customer/index/update_king", "index"));
        assertEquals("0,5,1,2,3,4,6", user(26690).get("king").getAsString());
        assertEquals("编辑", edit.getText().toString());

        // Back on home, the grid follows the saved order.
        more.onBackPressed();
        // onBackPressed only marks the screen as finishing; its destruction comes later.
        assertTrue(more.isFinishing());
        home.findViewById(R.id.rb_2).performClick();
        host.run(300);
        home.findViewById(R.id.rb_1).performClick();
        // homeGrid is the list held from before the visit, so the check passes only if that same
        // list receives the new order.
        assertTrue(host.runUntil(() -> Arrays.asList("每周评价", "考勤统计", "服务日历", "查看合同", "全部").equals(grid(homeGrid)), 5000));
    }

    @Test
    public void scanningADeviceCodeOpensItsOrderPage() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        drainStarted();
        Intent scan = tap(page(home, 0).getView().findViewById(R.id.iv_scan));
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The camera hands the screen a picture of the device's code.
        File picture = qrPicture("https://api.portal.example/device?orderNo=202401150001");
        // The test reuses the tapped intent and adds the picture's file Uri as its data, then
        // launches ScanActivity with it.
        host.launch(ScanActivity.class, scan.setData(Uri.fromFile(picture)));
        assertTrue(host.runUntil(() -> host.front instanceof WebViewActivity, 5000));
        // The scan sends the decoded order number to customer_qrcode. The page that opens carries
        // staff mm501 as well as the order number.
        assertEquals("202401150001", param("/open/web/customer_qrcode", "orderNo"));
        assertEquals("https://api.portal.example/h5/customer_qrcode?orderNo=202401150001&staff=mm501",
                host.front.getIntent().getStringExtra(WebViewActivity.URL));
    }

    private static File qrPicture(String text) throws Exception {
        // QRCodeWriter returns a matrix at least 300 by 300, and the image takes the matrix's own
        // size.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Set modules become black 0x000000 and the rest white 0xFFFFFF; TYPE_INT_RGB
                // ignores any alpha.
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The file goes into the app's cache directory so that the app can open it through a file
        // Uri.
        File file = new File(AppHost.app().getCacheDir(), "device-code.png");
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Long-presses the tile at from and drags it onto the tile at to. */
    private void drag(RecyclerView rv, int from, int to) throws Exception {
        View a = rv.findViewHolderForAdapterPosition(from).itemView, b = rv.findViewHolderForAdapterPosition(to).itemView;
        // The gesture starts at the centre of the source tile. getLeft and getTop are relative to
        // the RecyclerView, which is where the events are sent.
        float x0 = a.getLeft() + a.getWidth() / 2f, y0 = a.getTop() + a.getHeight() / 2f;
        // A little past the other tile's centre, so it gives way.
        float x1 = b.getLeft() + b.getWidth() * 0.8f, y1 = b.getTop() + b.getHeight() / 2f;
        // Every event of the gesture carries the same down time t, as one gesture needs.
        long t = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        host.run(800); // held down: a long press
        // The finger moves in ten steps of a tenth each; at i = 5 it is halfway, x0 + (x1 - x0) *
        // 5 / 10.
        for (int i = 1; i <= 10; i++) {
            long now = android.os.SystemClock.uptimeMillis();
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, now, android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            frames(50);
        }
        long now = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, now, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        // The release lands on the end point, followed by half a second of frames so the drop can
        // settle before the grid is read.
        frames(500);
    }

    /** Taps the day in the calendar view, as a user would, after paging to its month. */
    private void pickDay(CalendarView calendar, LocalDate day) throws Exception {
        // Noon in the system zone keeps the millis inside the wanted day whatever the zone's
        // offset or a daylight-saving shift.
        long millis = day.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        calendar.setDate(millis); // shows its month
        frames(500);
        // The month pages are android.widget.SimpleMonthView. Their year, month and day bounds are
        // reached by reflection.
        Class<?> monthView = Class.forName("android.widget.SimpleMonthView");
        java.lang.reflect.Field year = monthView.getDeclaredField("mYear"), month = monthView.getDeclaredField("mMonth");
        year.setAccessible(true);
        month.setAccessible(true);
        java.lang.reflect.Method bounds = monthView.getDeclaredMethod("getBoundsForDay", int.class, android.graphics.Rect.class);
        bounds.setAccessible(true);
        List<View> views = new ArrayList<>();
        // Several month pages can exist at once, so each one found is checked for the wanted year
        // and month.
        collect(calendar, monthView, views);
        for (View mv : views) {
            // mMonth is zero-based, hence getMonthValue() - 1; March, for example, is 2.
            if (year.getInt(mv) == day.getYear() && month.getInt(mv) == day.getMonthValue() - 1) {
                android.graphics.Rect r = new android.graphics.Rect();
                // getBoundsForDay fills r with the day cell's rectangle in the month view's
                // coordinates, and the tap goes to its centre.
                bounds.invoke(mv, day.getDayOfMonth(), r);
                long t = android.os.SystemClock.uptimeMillis();
                mv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
                // Lifting 50 ms after pressing, at the same point, makes the touch a tap.
                mv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
                host.run(200);
                return;
            }
        }
        // Reaching this line means no month page for the day's year and month was shown after
        // setDate.
        throw new AssertionError("month of " + day + " not shown");
    }

    /**
     * A depth-first walk that adds v itself and every descendant that is an instance of cls.
     */
    private static void collect(View v, Class<?> cls, List<View> out) {
        if (cls.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }
}
