/*
 * Drives the app's attendance statistics and money screens against an in-process backend whose
 * seeded data the assertions depend on. Each test opens a screen in one of three ways: through the
 * home screen's target handling, through the developer menu, or by launching it directly over a
 * signed-in home. It then waits with host.runUntil until the backend's replies are shown, and
 * checks the visible texts along with the requests and state the backend recorded. The seed places
 * attendance records at fixed offsets before today, so the expected figures are recomputed from
 * the current date by cluster, in and pastDays. Calendar helpers read the calendar library's
 * private fields by reflection to find day cells and marks.
 */
package com.fennovel.portalapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.activity.TestActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.ServiceStatisticsActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitActivity;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitDetailActivity;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.TemporaryIncreaseActivity;
import com.fennovel.portalapp.mvp.ui.activity.pay.BankTransferActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.RechargeActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.TransferOutActivity;
import com.fennovel.portalapp.mvp.ui.widget.piechart.PieChartWithWorkaround;
import com.fennovel.portalapp.mvp.ui.widget.piechart.WorkaroundPieChartRenderer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance statistics and money: attendance month, calendar, per worker, wallet pie, limits, bank transfer, recharge, withdrawal. */
public class MoneyTest extends HomeTestBase {

    /** Starts a screen as the web page's action or the server's target does, over a signed-in home. */
    private <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // Signing in first gives the launched screen a session. The intent's extras are kept, and
        // only its component is replaced by cls.
        openHome("seed-token-26690");
        intent.setClass(AppHost.app(), cls);
        return host.launch(cls, intent);
    }

    /**
     * The text is set directly, so no key events run. The view under id must be an EditText, or
     * the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view after the last tap's frame has passed (ButterKnife drops taps within one frame). */
    private void click(View v) throws Exception {
        // The wait comes before the tap, so a helper may tap straight after another tap and still
        // have it counted.
        host.run(100);
        v.performClick();
    }

    private static String text(Activity a, int id) {
        // Reads the text as shown now. Callers that expect a backend reply wrap this in
        // host.runUntil rather than reading it once.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The seed's attendance records come in two clusters, days today-3..-7 and today-24..-28; this
     * is the first day's offset of the cluster that lies in one month.
     */
    private static int cluster() {
        LocalDate t = LocalDate.now();
        // If today is the 20th, days 17 and 13 share a month, so this returns 3. If today is the
        // 5th, day 2 and the 28th or so of the month before differ, so it returns 24; that cluster
        // then lies wholly in the previous month, because it spans only five days.
        return YearMonth.from(t.minusDays(3)).equals(YearMonth.from(t.minusDays(7))) ? 3 : 24;
    }

    /**
     * How many of the days today-n lie in the month. Records by n: 3/24 rest, 4/25 sick leave (8 h),
     * 5/26 no report, 6/27 abnormal, 7/28 the substitute's day with 3 h personal leave.
     */
    private static int in(YearMonth ym, int... n) {
        int c = 0;
        for (int i : n) {
            // Each offset counts once, so passing an offset twice counts it twice. For example, on
            // the 20th, in(ym, 3, 24) with ym the current month gives 1 + 0 = 1.
            c += YearMonth.from(LocalDate.now().minusDays(i)).equals(ym) ? 1 : 0;
        }
        return c;
    }

    /** The month's days the seed's order 9001 ran before today (it started 40 days ago). */
    private static int pastDays(YearMonth ym) {
        int n = 0;
        // Walks every day of the month, from atDay(1) through atEndOfMonth inclusive.
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
            // A day counts if it is no earlier than today − 40 and strictly before today, so today
            // and later days never count. For the current month on the 20th this gives days 1 to
            // 19, which is 19.
            n += !d.isBefore(LocalDate.now().minusDays(40)) && d.isBefore(LocalDate.now()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Builds a target as the server sends it: the code picks the screen, and the month is
     * YearMonth's yyyy-MM text, such as "2024-01". The order number is fixed, and the daily report
     * URL later checks for it.
     */
    private static TargetBean target(String code, YearMonth month) {
        TargetBean t = new TargetBean();
        t.setCode(code);
        TargetBean.MapParamBean p = new TargetBean.MapParamBean();
        p.setMonth(month.toString());
        p.setOrderNo("202401150001");
        t.setMapParam(p);
        return t;
    }

    /** A finger's tap on the day of the calendar's month page. */
    @SuppressWarnings("unchecked")
    private void tapDay(CalendarView cv, LocalDate day) throws Exception {
        // Lets the calendar lay out its pages first; until then their widths and heights are zero
        // and every computed point would be 0.
        frames(100);
        List<View> pages = new ArrayList<>();
        collect(cv, pages);
        for (View v : pages) {
            // mItems holds the days a month page draws, in row-major order, seven to a row.
            Field f = BaseView.class.getDeclaredField("mItems");
            f.setAccessible(true);
            List<Calendar> items = (List<Calendar>) f.get(v);
            // isShown skips the pager's off-screen pages, which also hold items for neighbouring
            // months; without it the touch could go to a page that is not visible.
            for (int i = 0; items != null && v.isShown() && i < items.size(); i++) {
                Calendar c = items.get(i);
                if (c.getYear() == day.getYear() && c.getMonth() == day.getMonthValue() && c.getDay() == day.getDayOfMonth()) {
                    // Aims at the cell's centre. Take index 10 on a 42-item page that is 700 wide
                    // and 600 high: column 3 gives x = 3.5 × 100 = 350, and row 1 of 6 rows gives
                    // y = 1.5 × 100 = 150.
                    float x = (i % 7 + 0.5f) * v.getWidth() / 7, y = (i / 7 + 0.5f) * v.getHeight() / (items.size() / 7);
                    long now = SystemClock.uptimeMillis();
                    // A down and an up at the same point 50 ms apart reads as a tap, not a drag or
                    // a long press.
                    v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    return;
                }
            }
        }
        // Reached when no shown page holds the day, for example when the day lies in a month the
        // calendar is not showing.
        throw new AssertionError("no day " + day);
    }

    private static void collect(View v, List<View> out) {
        // Pre-order, depth-first walk. Pages sit nested inside the calendar's view pager, so the
        // whole tree is searched.
        if (v instanceof BaseView) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The marks of the calendar's days by day of month. */
    @SuppressWarnings("unchecked")
    private static String mark(CalendarView cv, LocalDate day) throws Exception {
        // The marks live in the delegate's mSchemeDatesMap, not on the view itself. The map's keys
        // are ignored, and entries are matched by year, month and day.
        Field d = CalendarView.class.getDeclaredField("mDelegate");
        d.setAccessible(true);
        Object delegate = d.get(cv);
        Field m = delegate.getClass().getDeclaredField("mSchemeDatesMap");
        m.setAccessible(true);
        for (Calendar c : ((Map<String, Calendar>) m.get(delegate)).values()) {
            if (c.getYear() == day.getYear() && c.getMonth() == day.getMonthValue() && c.getDay() == day.getDayOfMonth()) {
                return c.getScheme();
            }
        }
        // A day with no scheme gives null rather than an empty mark.
        return null;
    }

    @Test
    public void monthlyAttendanceMarksTheDaysChartsTheWeeksAndOpensADaysReport() throws Exception {
        LocalDate today = LocalDate.now();
        int first = cluster();
        // The month that holds the whole five-day cluster, so all five marks below are on the page
        // first shown.
        YearMonth ym = YearMonth.from(today.minusDays(first));
        HomeActivity home = openHome("seed-token-26690");
        // The "to_calendar" code opens the new statistics screen for the target's month and order.
        UIJump.handleTargetBean(home, target("to_calendar", ym));
        assertTrue(host.runUntil(() -> host.front instanceof StatisticsNewActivity
                && text(host.front, R.id.tv_month).equals(ym.getYear() + "年" + ym.getMonthValue() + "月"), 8000));
        StatisticsNewActivity a = (StatisticsNewActivity) host.front;
        // Checks that the monthly report was asked for the same month the screen shows.
        assertEquals(ym.toString(), param("/app/api/v2/attendance/monthly_report", "month"));
        // Worked: the order's past days less the rest, whole-day leave, no-report and abnormal days.
        assertEquals(String.valueOf(pastDays(ym) - in(ym, 3, 4, 5, 6, 24, 25, 26, 27)), text(a, R.id.tv_attendance_num));
        // Rest days fall at offsets 3 and 24, and only those that lie in ym count.
        assertEquals(String.valueOf(in(ym, 3, 24)), text(a, R.id.tv_rest_num));
        // Sick leave counts as 8 hours a day and the partial day as 3 hours, shown as a double.
        // For example, with offsets 4 and 7 in ym and 25 and 28 outside, the result is 8.0 + 3 =
        // "11.0".
        assertEquals(String.valueOf(8.0 * in(ym, 4, 25) + 3 * in(ym, 7, 28)), text(a, R.id.tv_leave_num));
        assertEquals("您的包月服务还剩20.0天", text(a, R.id.tv_surplus_day));
        assertEquals("陈管家", text(a, R.id.tv_housekeeper_name));
        CalendarView cv = a.findViewById(R.id.calendarView);
        // The marks at first through first + 4 follow the seed's offsets in order. The
        // partial-leave day at first + 4 is marked as worked.
        assertEquals("休息", mark(cv, today.minusDays(first)));
        assertEquals("请假", mark(cv, today.minusDays(first + 1)));
        assertEquals("无日报", mark(cv, today.minusDays(first + 2)));
        assertEquals("异常", mark(cv, today.minusDays(first + 3)));
        assertEquals("出勤", mark(cv, today.minusDays(first + 4)));

        // Week 5: the month's last days, then empty bars to fill the week, each at its own place.
        click(a.findViewById(R.id.tv_week5));
        // Only the first data set holds the week's bars.
        IBarDataSet bars = ((BarChart) a.findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        for (int i = 0; i < 7; i++) {
            // The x positions run 0 to 6 even when the week has fewer real days, so the padding
            // bars keep their own slots.
            assertEquals(i, bars.getEntryForIndex(i).getX(), 0);
        }

        // Chat with the housekeeper; renew.
        click(a.findViewById(R.id.rl_connect));
        assertTrue(host.runUntil(() -> host.front instanceof P2PMessageActivity, 3000));
        assertEquals("bl701", host.front.getIntent().getStringExtra("account"));
        // Clears earlier started intents, so tap returns the renew page's intent and not the
        // chat's.
        drainStarted();
        Intent renew = tap(a.findViewById(R.id.tv_renew));
        assertEquals("https://api.portal.example/h5/renewal?orderId=9001&from=home", renew.getStringExtra(WebViewActivity.URL));

        // A day with part leave: its report below, and the leave tab opens the approval.
        tapDay(cv, today.minusDays(first + 4));
        // Gives the day's report time to be requested and loaded into the web view below the
        // calendar.
        host.run(1500);
        WebView web = a.findViewById(R.id.web_view);
        // (the app adds the user's tokens to each page it loads)
        assertTrue(host.runUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith(
                "https://api.portal.example/h5/attendance_daily?orderNo=202401150001&date=" + today.minusDays(first + 4) + "&"), 3000));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        tabs.getTabAt(1).select();
        // The approval id depends on which cluster the seed uses: 72 for the days 3 to 7 back, 74
        // for 24 to 28 back.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.portal.example/h5/attendance_leave?id=" + (first == 3 ? 72 : 74) + "&"));

        // The month picker runs from the order's first to its last month, the last one chosen.
        click(a.findViewById(R.id.tv_month));
        // The picker opens in its own window, found by its options1 wheel. Confirming without
        // turning the wheels keeps its default choice.
        for (View w : AppHost.windows()) {
            if (w.findViewById(R.id.options1) != null) {
                w.findViewById(R.id.tv_confirm).performClick();
            }
        }
        // The last month is the month of today + 20, in line with the 20 days of service shown as
        // left.
        YearMonth last = YearMonth.from(today.plusDays(20));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_month).equals(last.getYear() + "年" + last.getMonthValue() + "月"), 5000));
        assertEquals(last.toString(), param("/app/api/v2/attendance/monthly_report", "month"));
        // Given only the end month, the picker's last year also ends there.
        com.fennovel.portalapp.mvp.ui.widget.dialog.SelectYearMonthDialog picker = new com.fennovel.portalapp.mvp.ui.widget.dialog.SelectYearMonthDialog(a);
        List<String> picked = new ArrayList<>();
        picker.setClickListener(picked::add);
        // The start year is 2024 and the end is 2025-03; confirming at once gives the default,
        // which is the last month.
        picker.setStartYear("2024", "2025", "03");
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[2025-03月]", picked.toString());
    }

    @Test
    public void statisticsByWorkerGroupsEachWorkersDays() throws Exception {
        LocalDate today = LocalDate.now();
        int first = cluster();
        YearMonth ym = YearMonth.from(today.minusDays(first));
        // Worker one's figures. The substitute's days 7 and 28 are taken out of worked as well,
        // because those days belong to the second worker.
        int rest = in(ym, 3, 24), sick = in(ym, 4, 25), other = in(ym, 7, 28);
        int worked = pastDays(ym) - in(ym, 3, 4, 5, 6, 7, 24, 25, 26, 27, 28);
        HomeActivity home = openHome("seed-token-26690");
        UIJump.handleTargetBean(home, target("goToStatistics", ym));
        RecyclerView[] rv = new RecyclerView[2];
        // The holder array lets the lambda assign the top list, since a local captured by a lambda
        // must stay effectively final.
        assertTrue(host.runUntil(() -> host.front instanceof ServiceStatisticsActivity
                && (rv[0] = host.front.findViewById(R.id.rv_top)).getAdapter().getItemCount() == 2, 8000));
        rv[1] = host.front.findViewById(R.id.rv_bottom);
        host.run(300);
        // The top row for the first worker: name, worked days, rest days and leave hours.
        assertEquals(Arrays.asList("刘阿姨", "出勤：" + worked + "天", "休息：" + rest + "天", "请假：" + 8.0 * sick + "小时"),
                AppHost.texts(rv[0].findViewHolderForAdapterPosition(0).itemView));
        // The first worker's groups, closed; a tap opens the sick-leave days.
        assertEquals(Arrays.asList("休息", rest + "天", "出勤", worked + "天", "病假", 8 * sick + "小时", "事假", "0小时"),
                AppHost.texts(rv[1]));
        // The groups show two texts each, so position 2 is the third group, the one whose texts
        // are the sick-leave pair.
        rv[1].findViewHolderForAdapterPosition(2).itemView.performClick();
        host.run(300);
        LocalDate day = today.minusDays(first + 1);
        // The failure message prints the list's texts. The day's date appears in month-day form
        // with its 8 hours.
        assertTrue(AppHost.texts(rv[1]).toString(), AppHost.texts(rv[1]).containsAll(Arrays.asList(day.getMonthValue() + "月" + day.getDayOfMonth() + "日", "8小时")));
        // The substitute worker: one day worked with three hours' personal leave.
        rv[0].scrollToPosition(1);
        host.run(200);
        rv[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        host.run(300);
        // The second worker's groups replace the first worker's in the lower list. Its worked days
        // and its 3 hours a day of personal leave both come from offsets 7 and 28.
        assertEquals(Arrays.asList("休息", "0天", "出勤", other + "天", "病假", "0小时", "事假", 3 * other + "小时"), AppHost.texts(rv[1]));
    }

    @Test
    public void statisticsByCalendarShowsTheFiguresAndADaysWorkers() throws Exception {
        LocalDate today = LocalDate.now();
        int first = cluster();
        YearMonth ym = YearMonth.from(today.minusDays(first));
        // Its only door is the developer menu.
        TestActivity menu = open(TestActivity.class, new Intent());
        RecyclerView items = menu.findViewById(R.id.recyclerview);
        host.run(200);
        // Menu position 6 opens the calendar-style statistics screen.
        items.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof StatisticsActivity && backend.last("/app/api/v2/attendance/calendar") != null, 5000));
        StatisticsActivity a = (StatisticsActivity) host.front;
        // The screen starts on the current month. The cluster is at most one month back, because
        // no offset exceeds 28 and no month is shorter, so one tap back is enough.
        if (!ym.equals(YearMonth.now())) {
            click(a.findViewById(R.id.iv_month_pre));
        }
        RecyclerView days = a.findViewById(R.id.rv_days);
        assertTrue(host.runUntil(() -> ym.toString().equals(param("/app/api/v2/attendance/calendar", "month"))
                && days.getAdapter().getItemCount() == ym.lengthOfMonth(), 5000));
        host.run(300);
        RecyclerView top = a.findViewById(R.id.rv_top);
        List<String> figures = new ArrayList<>();
        // The first five figure cells are gathered; containsAll then checks labels and values
        // without relying on their order.
        for (int i = 0; i < 5; i++) {
            figures.addAll(AppHost.texts(top.findViewHolderForAdapterPosition(i).itemView));
        }
        assertTrue(figures.toString(), figures.containsAll(Arrays.asList("剩余工时/小时", "160.0", "休息/天")));
        // The substitute's day: who served, the hours, and the leave with its approval.
        days.scrollToPosition(today.minusDays(first + 4).getDayOfMonth() - 1);
        host.run(200);
        days.findViewHolderForAdapterPosition(today.minusDays(first + 4).getDayOfMonth() - 1).itemView.performClick();
        RecyclerView detail = a.findViewById(R.id.rv_detail);
        // The substitute's day yields three detail rows.
        assertTrue(host.runUntil(() -> detail.getAdapter().getItemCount() == 3, 5000));
        // The worker-info request must carry the tapped day's ISO date.
        assertEquals(today.minusDays(first + 4).toString(), param("/app/api/v2/attendance/get_worker_info", "date"));
        host.run(300);
        List<String> rows = AppHost.texts(detail);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("孙阿姨替班服务", "孙阿姨服务5小时", "事假3小时", "查看审批")));
    }

    @Test
    public void walletPieDrawsTheSpendingCategories() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        // The chart is drawn only once the home info reply has arrived. The frames after it let
        // the pie's animation finish.
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/get_info_detail") != null, 5000));
        frames(1500);
        PieChartWithWorkaround chart = page(home, 0).getView().findViewById(R.id.chart1);
        assertTrue(chart.getRenderer() instanceof WorkaroundPieChartRenderer);
        // Drawing into a bitmap-backed canvas lets the shadow canvas record each path with its
        // paint.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < drawn.getPathPaintHistoryCount(); i++) {
            colours.add(drawn.getDrawnPathPaint(i).getColor());
        }
        // This month's 买菜 (today) and 日用品 (yesterday) are drawn as slices in their categories' colours.
        assertTrue(colours.toString(), colours.contains(0xFFFF8F1F));
        // Yesterday lies in this month on every day except the 1st, so the second slice appears
        // exactly when the day of month is above 1.
        assertEquals(LocalDate.now().getDayOfMonth() > 1, colours.contains(0xFF3F8CFF));
    }

    /** The picture selector's answer: the device hands over one picture file, as the gallery would. */
    private static Intent picked(File file) {
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setRealPath(file.getPath());
        m.setMimeType("image/jpeg");
        // Wraps the one-item list into the result intent that the screen reads in
        // onActivityResult.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m)));
    }

    /** A photo of one colour, as the camera would leave it. */
    private static File picture(String name, int rgb) throws Exception {
        // The image is filled pixel by pixel with one colour, with no alpha, since the type is
        // INT_RGB.
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 200; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        // The cache dir is the app's own storage, so the screen can read the file back from the
        // path in the result.
        File f = new File(AppHost.app().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    @Test
    public void bankTransferReadsTheCardAndSendsTheReceipt() throws Exception {
        // The wallet page's gotoBankPay action opens the screen with a bill and its unpaid amount.
        BankTransferActivity a = open(BankTransferActivity.class, new Intent().putExtra("tradeNo", "B202401150001").putExtra("amount", 6800.0));
        RecyclerView rv = a.findViewById(R.id.rv_top);
        assertTrue(host.runUntil(() -> AppHost.texts(rv).contains("上海安心家政服务有限公司"), 5000));
        assertTrue(AppHost.texts(rv).containsAll(Arrays.asList("招商银行上海分行营业部", "1219 0880 1610 001", "6800.0")));
        // A photo of the card fills its bank and number.
        click(a.findViewById(R.id.iv_picture));
        // Takes the selector's intent from the started queue, so receiveResult can answer that
        // same request.
        Intent gallery = shadowOf(AppHost.app()).getNextStartedActivity();
        // Delivers the picked file to the activity as if the selector had returned it.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked(picture("card.png", 0xC8102E)));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_bank).equals("招商银行"), 5000));
        assertEquals("6225880112345678", text(a, R.id.et_card_no));
        // Without a receipt nothing is sent; with one, the transfer is sent and the screen closes.
        click(a.findViewById(R.id.tv_confirm));
        // The confirm tap is refused with a toast before any transfer is sent, because no receipt
        // has been chosen yet.
        assertTrue(ShadowToast.showedToast("请输入图片地址"));
        Thread.sleep(850); // the picture selector takes one opening per 0.8 s of the wall clock
        click(a.findViewById(R.id.iv_add));
        gallery = shadowOf(AppHost.app()).getNextStartedActivity();
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked(picture("receipt.png", 0xFFFFFF)));
        click(a.findViewById(R.id.tv_confirm));
        assertTrue(host.runUntil(a::isFinishing, 5000));
        // The first recorded transfer is checked, along with the bill it changes below.
        JsonObject sent = backend.state.getAsJsonArray("transfers").get(0).getAsJsonObject();
        assertEquals("B202401150001", sent.get("tradeNo").getAsString());
        assertEquals("6225880112345678", sent.get("bankNo").getAsString());
        assertEquals(3, sent.get("bankId").getAsInt());
        // After the transfer is sent, the first bill's status is set to checking.
        assertEquals("transferChecking", backend.state.getAsJsonArray("bills").get(0).getAsJsonObject().get("status").getAsString());
        // A monthly trade opens its own payee rows and amount.
        BankTransferActivity t = host.launch(BankTransferActivity.class, new Intent(AppHost.app(), BankTransferActivity.class)
                .putExtra("tradeNo", "M202412170001").putExtra("amount", 5800.0));
        assertTrue(host.runUntil(() -> AppHost.texts(t.findViewById(R.id.rv_top)).contains("5800.0"), 5000));
    }

    @Test
    public void temporaryRaisesPageStopAndAdd() throws Exception {
        SettingLimitDetailActivity d = open(SettingLimitDetailActivity.class, new Intent().putExtra("id", 1));
        assertTrue(host.runUntil(() -> text(d, R.id.tv_num).equals("2条有效提额"), 5000));
        click(d.findViewById(R.id.rl_temporary_increase));
        assertTrue(host.runUntil(() -> host.front instanceof TemporaryIncreaseActivity, 3000));
        TemporaryIncreaseActivity t = (TemporaryIncreaseActivity) host.front;
        RecyclerView rv = t.findViewById(R.id.recycle);
        // The first page holds ten entries, the page size.
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 10, 5000));
        assertEquals("1", param("/app/api/v2/customer/limit/temporary_limit_list", "parentId"));
        assertEquals("1", param("/app/api/v2/customer/limit/temporary_limit_list", "pageNum")); // ten a page, newest first
        // Reaching the last item loads the next page. Eleven in all means page 2 adds one entry.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the end of the page asks for page 2
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 11, 5000));
        assertEquals("2", param("/app/api/v2/customer/limit/temporary_limit_list", "pageNum"));
        // Stop the newest (in force).
        rv.scrollToPosition(0);
        host.run(300);
        List<String> first = AppHost.texts(rv.findViewHolderForAdapterPosition(0).itemView);
        // The newest entry comes first and is in force, with its amount and type.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("提现生效", "￥800.0", "类型:总额度")));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.run(300);
        // Confirms the stop in the dialog that the row tap opened.
        findText("确定").performClick();
        // The backend record with id 11 turns to status 3, and the row then reads as cancelled.
        assertTrue(host.runUntil(() -> find("temporary_limits", 11).get("status").getAsInt() == 3, 5000));
        assertTrue(host.runUntil(() -> AppHost.texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("已取消"), 5000));
        // Add one for today with the five-wheel picker; the detail hears of it and reloads.
        int details = count("/app/api/v2/customer/limit/detail");
        click(t.findViewById(R.id.tv_right));
        // The root of the add dialog, found by its title, so its own fields are searched rather
        // than the activity's.
        View set = findText("选择时间").getRootView();
        set.findViewById(R.id.tv_select_time).performClick();
        host.run(300);
        ArrayList<View> ok = new ArrayList<>();
        // The time picker is a further window. The first view with the confirm text is its button,
        // and it keeps the default time.
        findText("选择选项时段").getRootView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        host.run(300);
        ((EditText) set.findViewById(R.id.et_price)).setText("150");
        // The rb_1 choice is sent as type 1.
        set.findViewById(R.id.rb_1).performClick();
        set.findViewById(R.id.tv_confirm).performClick();
        // A twelfth record appears once the save reaches the backend.
        assertTrue(host.runUntil(() -> backend.state.getAsJsonArray("temporary_limits").size() == 12, 5000));
        assertEquals(LocalDate.now().toString(), param("/app/api/v2/customer/limit/save_temporary_limit", "dateFrom"));
        assertEquals("1", param("/app/api/v2/customer/limit/save_temporary_limit", "type"));
        assertTrue(host.runUntil(() -> count("/app/api/v2/customer/limit/detail") > details, 5000));
        assertTrue(host.runUntil(() -> AppHost.texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("￥150.0"), 5000));
    }

    private int count(String path) {
        int n = 0;
        // Iterates over a copy, so requests recorded during the loop cannot break the iteration.
        // Paths are matched exactly, not by prefix.
        for (backend.Backend.Req r : new ArrayList<>(backend.calls)) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    private JsonObject wallet() {
        // The first wallet in the backend state is the one the screens show.
        return backend.state.getAsJsonArray("wallets").get(0).getAsJsonObject();
    }

    @Test
    public void withdrawShowsTheBalanceAndTakesItOutButNotMore() throws Exception {
        // The web page's gotoWalletRollout action opens the screen once WeChat is bound.
        TransferOutActivity a = open(TransferOutActivity.class, new Intent());
        // The balance shown is 1906.6 before any withdrawal.
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money).equals("当前零钱：1906.6元"), 5000));
        type(a, R.id.et_money, "2000");
        click(a.findViewById(R.id.tv_transfer_out));
        // 2000 is above the balance, so the request is refused and the recharged figure stays at
        // 2000.
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("提现金额不能大于当前零钱"), 5000));
        assertEquals(2000, wallet().get("recharged").getAsDouble(), 0.001);
        // The all button fills in the whole balance, formatted like the balance itself.
        click(a.findViewById(R.id.tv_all));
        assertEquals("1906.6", text(a, R.id.et_money));
        type(a, R.id.et_money, "100.5");
        click(a.findViewById(R.id.tv_transfer_out));
        // Both figures drop by the same 100.5: 1906.6 − 100.5 = 1806.1 shown, and 2000 − 100.5 =
        // 1899.5 stored.
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money).equals("当前零钱：1806.1元"), 5000));
        assertTrue(ShadowToast.showedToast("提现成功，100.5元将转入您的微信零钱"));
        assertEquals(1899.5, wallet().get("recharged").getAsDouble(), 0.001);
        // Only the accepted withdrawal is recorded; the refused one adds nothing.
        assertEquals(1, backend.state.getAsJsonArray("withdrawals").size());
    }

    @Test
    public void rechargeMakesAnUnpaidWechatCharge() throws Exception {
        // The web page's gotoWalletRecharge action opens the screen once WeChat is bound.
        RechargeActivity a = open(RechargeActivity.class, new Intent());
        // A lone point is refused with a message, and nothing is sent.
        type(a, R.id.et_money, ".");
        // The lone point is refused before any trade number is requested.
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的金额"));
        assertNull(backend.last("/app/api/v2/customer/pay/get_trade_no"));
        // Lets the refusal's tap pass before the next tap.
        host.run(100);
        type(a, R.id.et_money, "50");
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/pay/wx/charge") != null, 5000));
        host.run(500);
        // The new trade is expected at index 1 of the trades list.
        JsonObject trade = backend.state.getAsJsonArray("trades").get(1).getAsJsonObject();
        // 50 is sent as "50.0", a double.
        assertEquals("50.0", param("/app/api/v2/customer/pay/get_trade_no", "amount"));
        assertEquals(trade.get("outTrade").getAsString(), param("/app/api/v2/customer/pay/wx/charge", "outTrade"));
        // The prepay id is the out-trade number with the "wx" prefix.
        assertEquals("wx" + trade.get("outTrade").getAsString(), trade.get("prepayId").getAsString());
        // WeChat is not installed: the request is left unanswered, the trade stays unpaid and no success shows.
        assertEquals("unpaid", trade.get("status").getAsString());
        assertNull(findText("家用钱包充入"));
    }

    @Test
    public void limitRulesSwitchAndOpenTheirDetail() throws Exception {
        // The wallet page's right button (type 5) opens the rules.
        SettingLimitActivity a = open(SettingLimitActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_setting);
        assertTrue(host.runUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
        host.run(200);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("刘阿姨", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the switch turns the first rule off. Its icon changes, and the backend stores
        // status 1.
        row.findViewById(R.id.cb).performClick();
        assertTrue(host.runUntil(() -> shadowOf(((ImageView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb))
                .getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_close, 5000));
        assertEquals(1, find("limits", 1).get("status").getAsInt());

        drainStarted();
        // Tapping the row itself, not the switch, opens the rule's detail.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(SettingLimitDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the rule's id, 1.
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void limitOfAnEndedOrderIsNotSwitchedOnAndStaysOff() throws Exception {
        // Rule 2 belongs to an ended order and starts off, with a day amount of 100.
        SettingLimitDetailActivity a = open(SettingLimitDetailActivity.class, new Intent().putExtra("id", 2));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money_day).equals("100元/日>"), 5000));
        // The tap asks to switch the rule on and is refused with a toast.
        click(a.findViewById(R.id.cb1));
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("服务已结束，不能开启限额"), 5000));
        // Still off: the next tap asks to switch it on again.
        click(a.findViewById(R.id.cb1));
        // Both taps reach the backend, two update requests in all, and the second still asks for
        // status 2. So the refused first tap left the switch off.
        assertTrue(host.runUntil(() -> count("/app/api/v2/customer/limit/update_limit") == 2, 5000));
        assertEquals("2", param("/app/api/v2/customer/limit/update_limit", "status"));
    }

    @Test
    public void limitDetailSetsAmountsAndSwitches() throws Exception {
        SettingLimitDetailActivity a = open(SettingLimitDetailActivity.class, new Intent().putExtra("id", 1));
        // Waits for rule 1's day amount, which shows the detail has loaded.
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money_day).equals("200元/日>"), 5000));
        assertEquals("2条有效提额", text(a, R.id.tv_num));
        // A day amount above the open week amount is refused before anything is sent.
        a.findViewById(R.id.rl_1).performClick();
        host.run(200);
        View dialog = findText("设置每日提现额度").getRootView();
        ((EditText) dialog.findViewById(R.id.et_money)).setText("900");
        // 900 is above the open week amount, so the dialog refuses it.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.showedToast("当前金额大于每周金额设置"));
        // No update was sent, because the check runs before any request.
        assertNull(backend.last("/app/api/v2/customer/limit/update_limit"));
        // Uses click, with its frame wait, because a tap came just before.
        click(a.findViewById(R.id.rl_1));
        View again = findText("设置每日提现额度").getRootView();
        // The 400 preset fills the amount, and confirming saves it.
        again.findViewById(R.id.tv_400).performClick();
        again.findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> find("limits", 1).get("dayMoney").getAsDouble() == 400, 5000));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_desc_day).equals("服务师每日最多领用400元"), 5000));
        // The month switch (off) turns on; then the master switch off, which the list hears.
        click(a.findViewById(R.id.cb4));
        // isMonthOpen becomes 2, which means on.
        assertTrue(host.runUntil(() -> find("limits", 1).get("isMonthOpen").getAsInt() == 2, 5000));
        click(a.findViewById(R.id.cb1));
        // The master switch off stores status 1. The same value also marks a rule as off in the
        // list test.
        assertTrue(host.runUntil(() -> find("limits", 1).get("status").getAsInt() == 1, 5000));
    }
}
