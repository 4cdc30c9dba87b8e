/*
 * Drives the portal app's schedule and task screens end to end and checks both what they render
 * and what they send to the fake backend. Most tests open the home screen with a seeded token, tap
 * through to the schedule activity, and move between its week, month and year pages by picking
 * calendar days. They check the requests recorded by `backend` (through `calls`, `last` and
 * `param`) and the views shown. Any change to `backend.state` has to happen before the screen that
 * loads it is opened, because the pages fetch their data as they open. All expected dates are
 * worked out from `TODAY`. The task-editing tests start `AddMissionActivity` either from a
 * schedule row or straight from an intent, and then follow its dialogs through `findById` and its
 * toasts through `ShadowToast`.
 */
package com.fennovel.portalapp;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Schedules and tasks: week, month and year pages, temporary tasks, plan items, the year-card schedule. */
public class ScheduleTest extends HomeTestBase {
    /**
     * Shared prefix of the member endpoints. Call counts and request parameters are looked up by
     * adding an endpoint suffix such as "week/view/list" to it.
     */
    private static final String API = "/app/api/v2/customer/member/";
    /**
     * Read once when the class loads, so every expected date in a run is worked out from the same
     * day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** A new task's default time starts at the next whole hour, so after 23:00 it falls on the next day. */
    private static LocalDate newTaskDay() {
        // Unlike `TODAY`, the hour is read at call time. At 23:40 the next whole hour is 00:00
        // tomorrow, so the expected date is `TODAY` plus one; at any other hour it is `TODAY`.
        return java.time.LocalTime.now().getHour() == 23 ? TODAY.plusDays(1) : TODAY;
    }

    /**
     * Runs before each test, so no test starts with a tap time left over from an earlier one.
     */
    @org.junit.Before
    public void freshClickGuard() throws Exception {
        // The rows' fast-click guard keeps its last time per process, as UIJump's does.
        java.lang.reflect.Field last = com.fennovel.portalapp.app.utils.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A value far earlier than any clock reading, so the first tap of a test is not taken as
        // coming too soon after the previous test's last tap.
        last.setLong(null, -1000);
    }

    /** Home → tv_plan: the order's schedule with its week page loaded. */
    private MissionScheduleActivity openSchedule() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        // Lets the home page's first loads settle before its plan view is looked up.
        host.run(1000);
        View plan = page(home, 0).getView().findViewById(R.id.tv_plan);
        // Advances the host clock again before the tap, so the home page is ready to act on it.
        host.run(1600);
        plan.performClick();
        // Both the day list and the renewal-tip request must have gone out, so the returned page
        // already has its week data and tip state. Waiting only for the activity would let
        // assertions run on an empty page.
        assertTrue(host.runUntil(() -> host.front instanceof MissionScheduleActivity
                && backend.last(API + "week/view/list") != null && backend.last(API + "week/view/show_renew") != null, 8000));
        host.run(500);
        return (MissionScheduleActivity) host.front;
    }

    /**
     * The tests use index 0 as the week page, 1 as the month page and 2 as the year page.
     */
    private static Fragment schedulePage(Activity s, int i) {
        ViewPager pager = s.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The person picks a day on the page's calendar; waits for that day's list. */
    private void pick(Fragment page, LocalDate d) throws Exception {
        CalendarView cv = page.getView().findViewById(R.id.calendarView);
        // The count is taken before scrolling, so the wait below needs a new request and cannot be
        // met by an older one.
        int before = calls(API + "week/view/list");
        cv.scrollToCalendar(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        // Requires both a new list call and that call's "date" parameter to equal `d` in ISO
        // `yyyy-MM-dd` form. An earlier request for another day therefore cannot satisfy the wait.
        assertTrue(host.runUntil(() -> calls(API + "week/view/list") > before && d.toString().equals(param(API + "week/view/list", "date")), 5000));
        host.run(300);
    }

    /** The day's mark on the page's calendar, once its month's states have come. */
    @SuppressWarnings("unchecked")
    private String scheme(Fragment page, LocalDate d) throws Exception {
        CalendarView cv = page.getView().findViewById(R.id.calendarView);
        // The library keeps its scheme marks in a private delegate, so its `mDelegate` field and
        // then the delegate's `mSchemeDatesMap` are read by reflection.
        java.lang.reflect.Field f = CalendarView.class.getDeclaredField("mDelegate");
        f.setAccessible(true);
        Object delegate = f.get(cv);
        java.lang.reflect.Field m = delegate.getClass().getDeclaredField("mSchemeDatesMap");
        m.setAccessible(true);
        // A `Calendar` with only year, month and day set; its `toString()` serves as the map key
        // for the lookup.
        Calendar c = new Calendar();
        c.setYear(d.getYear());
        c.setMonth(d.getMonthValue());
        c.setDay(d.getDayOfMonth());
        // Waits up to 3 s for the month's marks to arrive. The wait's result is ignored, so a day
        // that is never marked comes back as null and the calling assertion fails instead.
        host.runUntil(() -> {
            try {
                return m.get(delegate) != null && ((Map<String, Calendar>) m.get(delegate)).containsKey(c.toString());
            } catch (IllegalAccessException e) {
                return false;
            }
        }, 3000);
        // The map is read again after the wait; null when it was never filled or the day has no
        // entry. Otherwise the text of the day's first scheme is returned.
        Calendar marked = m.get(delegate) == null ? null : ((Map<String, Calendar>) m.get(delegate)).get(c.toString());
        return marked == null ? null : marked.getSchemes().get(0).getScheme();
    }

    /** A rest day of this month other than today and tomorrow (the seed's, moved back near a month's end). */
    private LocalDate restDay() {
        // Uses `TODAY` plus two when that is still in this month; otherwise it uses `TODAY` minus
        // three. On the 30th of a 31-day month, plus two falls on the 1st of next month, so the
        // rest day becomes the 27th, which is neither today nor tomorrow.
        LocalDate rest = YearMonth.from(TODAY.plusDays(2)).equals(YearMonth.from(TODAY)) ? TODAY.plusDays(2) : TODAY.minusDays(3);
        // Rewrites the date of the second `schedule_days` entry in the backend state. It must run
        // before `openSchedule`, because the calendar's marks are loaded when the schedule opens.
        backend.state.getAsJsonArray("schedule_days").get(1).getAsJsonObject().addProperty("date", rest.toString());
        return rest;
    }

    private static RecyclerView.Adapter<?> rows(Fragment page, int id) {
        return ((RecyclerView) page.getView().findViewById(id)).getAdapter();
    }

    /**
     * Linear search of a backend state array by "id". It returns null when no entry matches, which
     * the delete test uses to see that the record has gone.
     */
    private JsonObject record(String key, String id) {
        for (JsonElement e : backend.state.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the task screen with the extras its callers give (after a signed-in start). */
    private AddMissionActivity addMission(Intent extras) throws Exception {
        // The home screen is opened first so the app is signed in before the task screen starts.
        openHome("seed-token-26690");
        // `setClass` points the caller's intent at the task screen, so callers only supply extras.
        AddMissionActivity a = host.launch(AddMissionActivity.class, extras.setClass(AppHost.app(), AddMissionActivity.class));
        host.run(500);
        return a;
    }

    @Test
    public void weekPageColoursDaysAndShowsTheDayPlanAndTasks() throws Exception {
        LocalDate rest = restDay();
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        // The month marks are requested for the seeded order 9001.
        assertEquals("9001", param(API + "week/view/calendar_month", "orderId"));
        assertEquals("服务期间内", scheme(week, TODAY));
        // Today: four plan blocks on the time axis and the day's two temporary tasks.
        assertEquals(4, ((com.fennovel.portalapp.mvp.ui.widget.calendar.CustomMissionDayView) week.getView().findViewById(R.id.dayView)).getmData().size());
        assertEquals(2, rows(week, R.id.rv_schedule).getItemCount());
        // `rest` was moved into this month by `restDay`, so picking it stays on the current
        // month's marks.
        pick(week, rest);
        assertEquals("正常休假", scheme(week, rest));
        assertNotNull(findText("休息中"));
        // Yesterday: no plan left on the axis, its one task; the day before, on leave.
        pick(week, TODAY.minusDays(1));
        // Waits because the day view is hidden only after yesterday's list has arrived.
        assertTrue(host.runUntil(() -> week.getView().findViewById(R.id.dayView).getVisibility() == View.GONE, 3000));
        assertEquals(1, rows(week, R.id.rv_schedule).getItemCount());
        pick(week, TODAY.minusDays(2));
        assertEquals("请假/无日志反馈", scheme(week, TODAY.minusDays(2)));
        // Weeks later (another month, past the order's end): the empty view.
        LocalDate later = TODAY.plusDays(35);
        pick(week, later);
        // `YearMonth.toString()` gives the `yyyy-MM` form expected in the "month" parameter.
        assertEquals(YearMonth.from(later).toString(), param(API + "week/view/calendar_month", "month"));
        assertEquals("不在服务范围内", scheme(week, later));
        assertNull(findText("休息中"));
        assertNotNull(findText("暂无日程安排"));
    }

    @Test
    public void monthPageListsTheDayAndFoldsItsDailyTasks() throws Exception {
        LocalDate rest = restDay();
        // Seed edits made before the schedule opens: TT1's first content item gets a voice file
        // and a duration, and TT3's content is emptied.
        JsonObject voice = record("temporary_tasks", "TT1").getAsJsonArray("content").get(0).getAsJsonObject();
        voice.addProperty("voiceFileUrl", "https://api.portal.example/voice/tt1.mp3");
        voice.addProperty("duration", "12");
        record("temporary_tasks", "TT3").add("content", new com.google.gson.JsonArray());
        MissionScheduleActivity s = openSchedule();
        ((com.google.android.material.tabs.TabLayout) s.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Fragment month = schedulePage(s, 1);
        assertNotNull(scheme(month, rest));
        pick(month, rest);
        assertEquals("今日是服务师休息日", text(month, R.id.tv_empty));
        pick(month, TODAY.plusDays(1));
        assertEquals(1, rows(month, R.id.rv_order_daily_task).getItemCount());
        pick(month, TODAY);
        assertEquals(4, rows(month, R.id.rv_order_daily_task).getItemCount());
        assertEquals(2, rows(month, R.id.rv_temporary_task).getItemCount());
        TextView show = month.getView().findViewById(R.id.tv_show);
        View daily = month.getView().findViewById(R.id.rv_order_daily_task);
        // The daily list starts folded; each tap on `tv_show` toggles it and switches the label
        // between the two texts checked below.
        assertEquals(View.GONE, daily.getVisibility());
        show.performClick();
        assertEquals("收起全部", show.getText().toString());
        assertTrue(daily.isShown());
        show.performClick();
        assertEquals("查看全部", show.getText().toString());
        assertEquals(View.GONE, daily.getVisibility());
        // Yesterday's done task with no content takes the row of today's pending voice task: no
        // voice row, and its status urges nothing.
        pick(month, TODAY.minusDays(1));
        RecyclerView tasks = month.getView().findViewById(R.id.rv_temporary_task);
        // A row's view holder exists only after layout, so the wait needs both the item count and
        // a bound holder at position 0.
        assertTrue(host.runUntil(() -> tasks.getAdapter().getItemCount() == 1 && tasks.findViewHolderForAdapterPosition(0) != null, 3000));
        View row = tasks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.rl_record).getVisibility());
        row.findViewById(R.id.ll_status).performClick();
        host.run(500);
        // Tapping the status of a done task must not send any urge request.
        assertEquals(0, calls(API + "week/view/task_urge"));
        pick(month, TODAY.plusDays(35));
        assertEquals("您这一天没任务安排哦", text(month, R.id.tv_empty));
    }

    @Test
    public void yearPageFromTheServiceCalendarTileJumpsToAMonth() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        // Waits for the function grid's data, so the tile at position 2 exists before it is
        // tapped.
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/index/query_king") != null, 5000));
        host.run(1000);
        RecyclerView grid = page(home, 0).getView().findViewById(R.id.rv_function);
        drainStarted();
        Intent i = tap(grid.findViewHolderForAdapterPosition(2).itemView); // 服务日历
        // The tile's extra value 2 is the year page's index in the pager, as the next assertions
        // confirm.
        assertEquals(2, i.getIntExtra("jump_calendar", 0));
        // The captured intent is launched by hand, so the schedule opens exactly as the tile would
        // open it.
        MissionScheduleActivity s = host.launch(MissionScheduleActivity.class, i);
        assertTrue(host.runUntil(() -> backend.last(API + "week/view/calendar_year") != null, 5000));
        assertEquals(2, ((ViewPager) s.findViewById(R.id.view_pager)).getCurrentItem());
        Fragment year = schedulePage(s, 2);
        host.run(500);
        // The person taps the month the order started in (the year shown is the start's).
        LocalDate end = TODAY.minusDays(40);
        View months = find(year.getView(), "YearSelectView");
        // The month grid is treated as 3 columns by 4 rows. Month m sits in column (m-1)%3 and row
        // (m-1)/3, and the tap lands in the middle of that cell. For August, index 7 gives column
        // 1 and row 2, so x = 1.5·w/3 and y = 2.5·h/4.
        float x = ((end.getMonthValue() - 1) % 3 + 0.5f) * months.getWidth() / 3f;
        float y = ((end.getMonthValue() - 1) / 3 + 0.5f) * months.getHeight() / 4f;
        // A down and an up at the same point make a single tap on the month.
        months.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        months.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        host.run(500);
        // Tapping a month switches the pager to the month page (index 1) with that month selected.
        assertEquals(1, ((ViewPager) s.findViewById(R.id.view_pager)).getCurrentItem());
        CalendarView cv = schedulePage(s, 1).getView().findViewById(R.id.calendarView);
        assertEquals(end.getMonthValue(), cv.getSelectedCalendar().getMonth());
    }

    /**
     * Depth-first search over the view tree that returns the first view whose class simple name
     * matches, or null. Matching by name lets the test find library views without referring to
     * their classes.
     */
    private static View find(View v, String simpleName) {
        if (v.getClass().getSimpleName().equals(simpleName)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), simpleName);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void todayButtonScrollsTheWeekBackToToday() throws Exception {
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        pick(week, TODAY.minusDays(1));
        View today = s.findViewById(R.id.iv_today);
        // The today button shows only while another day is selected.
        assertEquals(View.VISIBLE, today.getVisibility());
        int before = calls(API + "week/view/list");
        today.performClick();
        // The count taken before the tap makes the wait need a fresh list request for today.
        assertTrue(host.runUntil(() -> calls(API + "week/view/list") > before, 5000));
        assertEquals(TODAY.toString(), param(API + "week/view/list", "date"));
        assertTrue(((CalendarView) week.getView().findViewById(R.id.calendarView)).getSelectedCalendar().isCurrentDay());
        // The button is hidden as `INVISIBLE`, not `GONE`, once today is selected again.
        assertEquals(View.INVISIBLE, today.getVisibility());
    }

    @Test
    public void renewalTipAndServiceProgrammePage() throws Exception {
        MissionScheduleActivity s = openSchedule();
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_renew_tip).getVisibility());
        assertEquals("您的服务还有20天到期", ((TextView) s.findViewById(R.id.tv_renew_days)).getText().toString());
        Intent i = tap(s.findViewById(R.id.tv_go_renew));
        // The renewal link carries the order id and a "from=home" parameter.
        assertEquals("https://api.portal.example/h5/renewal?orderId=9001&from=home", i.getStringExtra(WebViewActivity.URL));
        i = tap(s.findViewById(R.id.tv_title_right));
        assertEquals("https://api.portal.example/h5/service_program?orderId=9001", i.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void noRenewalTipWhileTheOrderRunsLong() throws Exception {
        // Changes the seeded order's end date before the schedule opens, so the renewal-tip state
        // is worked out from the new date.
        order(9001).addProperty("endDate", "today+31");
        MissionScheduleActivity s = openSchedule();
        assertEquals(View.GONE, s.findViewById(R.id.rl_renew_tip).getVisibility());
    }

    @Test
    public void urgingAPendingTaskShowsTheServersMessageOncePerDay() throws Exception {
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        RecyclerView rv = week.getView().findViewById(R.id.rv_schedule);
        int before = calls(API + "week/view/list");
        // Taps the status area of today's first temporary task, which is pending.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_status).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("已提醒服务师尽快处理"), 5000));
        // The urge request names the tapped task by its "temporaryId".
        assertEquals("TT1", param(API + "week/view/task_urge", "temporaryId"));
        // A new day-list load after the urge shows the page refreshes itself.
        assertTrue(host.runUntil(() -> calls(API + "week/view/list") > before, 5000));
        // A second urge on the same day gives a different toast instead of the first message.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_status).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("今天已经提醒过服务师了"), 5000));
    }

    /** Plays the soft keyboard: the window keeps heightPx less of the screen visible, as the keyboard does. */
    private void keyboard(Activity a, int heightPx) throws Exception {
        View decor = a.getWindow().getDecorView();
        android.view.Display display = a.getWindowManager().getDefaultDisplay();
        // Sets the shadow display's height to the root view's height minus `heightPx`. A value of
        // 0 restores the full height.
        org.robolectric.Shadows.shadowOf(display).setHeight(decor.getRootView().getHeight() - heightPx);
        // Fires the global layout callbacks, so listeners that measure the visible area react to
        // the new height.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        host.run(200);
    }

    private AddMissionActivity type(String text) throws Exception {
        assertTrue(host.runUntil(() -> host.front instanceof AddMissionActivity, 5000));
        AddMissionActivity a = (AddMissionActivity) host.front;
        host.run(500);
        // Focuses the field, raises a 900 px keyboard, types the text, then lowers the keyboard,
        // as a person would.
        EditText et = a.findViewById(R.id.et_empty);
        et.requestFocus();
        keyboard(a, 900);
        et.setText(text);
        keyboard(a, 0);
        return a;
    }

    @Test
    public void addATemporaryTaskByTextForTheShownDay() throws Exception {
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        LocalDate day = TODAY.plusDays(1);
        pick(week, day);
        // The add button is shown for tomorrow, a day a task can still be added to.
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_add).getVisibility());
        s.findViewById(R.id.iv_add).performClick();
        AddMissionActivity a = type("买两斤鸡蛋");
        // Waits for the service-end lookup the task screen makes, so the save runs after it.
        assertTrue(host.runUntil(() -> backend.last(API + "task/temporary/get_service_end_data") != null, 5000));
        a.findViewById(R.id.tv_save).performClick();
        host.run(500);
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("添加成功"), 5000));
        // The saved task is read from index 3 of the state's list, which the test takes to be the
        // newly added entry.
        JsonObject t = backend.state.getAsJsonArray("temporary_tasks").get(3).getAsJsonObject();
        assertEquals(day.toString(), t.get("date").getAsString());
        assertEquals("买两斤鸡蛋", t.getAsJsonArray("content").get(0).getAsJsonObject().get("serviceContent").getAsString());
        assertTrue(a.isFinishing());
        // Waits for the week page to reload the shown day after the task screen closes.
        assertTrue(host.runUntil(() -> rows(week, R.id.rv_schedule).getItemCount() == 1, 5000));
        // The new task has an id of its own: opened, it shows what was typed.
        AddMissionActivity opened = openTask(week, 0);
        assertTrue(AppHost.texts(opened.findViewById(R.id.rv_mission)).contains("买两斤鸡蛋"));
    }

    @Test
    public void theTaskDateRefusesAPastDayAndAnEmptyTask() throws Exception {
        // Extras for a new task on order 9001, with page type 2.
        AddMissionActivity a = addMission(new Intent().putExtra("isAdd", true).putExtra("orderId", 9001).putExtra("currentPageType", 2));
        // Saving with no content is refused with a toast.
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("请输入任务内容"), 3000));
        // The shown date is kept so the refused past-day choice can be checked to leave it
        // unchanged.
        String shown = ((TextView) a.findViewById(R.id.tv_date)).getText().toString();
        a.findViewById(R.id.ll_date).performClick();
        host.run(300);
        // The date dialog is the most recently added window, and its calendar is found inside it
        // by class name.
        CalendarView cv = (CalendarView) find(AppHost.windows().get(AppHost.windows().size() - 1), "CalendarView");
        LocalDate past = TODAY.minusDays(1);
        cv.scrollToCalendar(past.getYear(), past.getMonthValue(), past.getDayOfMonth());
        host.run(200);
        findById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("不能选择之前时间"), 3000));
        assertEquals(shown, ((TextView) a.findViewById(R.id.tv_date)).getText().toString());
        findById(R.id.tv_cancel).performClick();
        // The time dialog's all-day mode goes with the task.
        host.run(100);
        // The short run lets the date dialog close before the time dialog is opened.
        a.findViewById(R.id.ll_set_time).performClick();
        host.run(300);
        findById(R.id.rb_time_all).performClick();
        findById(R.id.tv_confirm).performClick();
        host.run(300);
        type("浇花");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("添加成功"), 5000));
        JsonObject sent = backend.last(API + "task/temporary/ajax_save_or_update").json;
        // The saved date follows the next-whole-hour rule in `newTaskDay`.
        assertEquals(newTaskDay().toString(), sent.get("date").getAsString());
        // All-day mode is sent as `timeType` 3.
        assertEquals(3, sent.get("timeType").getAsInt());
    }

    @Test
    public void theTimeDialogTakesATimePoint() throws Exception {
        AddMissionActivity a = addMission(new Intent().putExtra("isAdd", true).putExtra("orderId", 9001).putExtra("currentPageType", 2));
        assertTakesATimePoint(a);
    }

    private void assertTakesATimePoint(AddMissionActivity a) throws Exception {
        a.findViewById(R.id.ll_set_time).performClick();
        host.run(300);
        findById(R.id.rb_time1).performClick();
        findById(R.id.tv_confirm).performClick();
        host.run(300);
        // A time point shows as two digits, a colon and two digits.
        assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    private AddMissionActivity openTask(Fragment week, int row) throws Exception {
        RecyclerView rv = week.getView().findViewById(R.id.rv_schedule);
        // Counting detail loads before the tap means the wait needs this tap's own load, not an
        // earlier one.
        int before = calls(API + "task/temporary/get_by_id");
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof AddMissionActivity
                && calls(API + "task/temporary/get_by_id") > before, 5000));
        host.run(500);
        return (AddMissionActivity) host.front;
    }

    @Test
    public void editATemporaryTaskAndAPastOneIsReadOnly() throws Exception {
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        AddMissionActivity a = openTask(week, 0);
        assertEquals("TT1", param(API + "task/temporary/get_by_id", "temporaryId"));
        ((android.widget.CheckBox) a.findViewById(R.id.cb_sync)).setChecked(true);
        int loads = calls(API + "week/view/list");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(host.runUntil(() -> backend.last(API + "task/temporary/ajax_save_or_update") != null, 5000));
        assertEquals("TT1", backend.last(API + "task/temporary/ajax_save_or_update").json.get("_id").getAsString());
        assertEquals(2, record("temporary_tasks", "TT1").get("synchronize").getAsInt());
        // The week loads its day again after the save (event 31) before another day is picked.
        assertTrue(host.runUntil(() -> calls(API + "week/view/list") > loads, 5000));
        host.run(500);
        pick(week, TODAY.minusDays(1));
        // Toasts from the save are cleared before the past task is opened, so later toast checks
        // see only new ones.
        ShadowToast.reset();
        // Lets time pass before tapping the next row.
        host.run(1000);
        a = openTask(week, 0);
        assertEquals("TT3", param(API + "task/temporary/get_by_id", "temporaryId"));
        // A past task opens read-only: its title changes and the save button becomes `INVISIBLE`.
        assertEquals("查看安排", ((TextView) a.findViewById(R.id.tv_task_title)).getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_save).getVisibility());
    }

    @Test
    public void aLoadedTemporaryTaskTakesATimePoint() throws Exception {
        MissionScheduleActivity s = openSchedule();
        AddMissionActivity a = openTask(schedulePage(s, 0), 0);
        assertTakesATimePoint(a);
    }

    @Test
    public void deleteATemporaryTask() throws Exception {
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        AddMissionActivity a = openTask(week, 0);
        a.findViewById(R.id.tv_delete).performClick();
        host.run(300);
        assertNotNull(findText("确认删除吗？"));
        findById(R.id.tv_confirm).performClick();
        // The record leaves the backend state once the confirmed delete request has been handled.
        assertTrue(host.runUntil(() -> record("temporary_tasks", "TT1") == null, 5000));
        assertTrue(host.runUntil(() -> rows(week, R.id.rv_schedule).getItemCount() == 1, 5000));
    }

    @Test
    public void editADailyPlanItemAndSeeItsOriginalPlan() throws Exception {
        MissionScheduleActivity s = openSchedule();
        ((com.google.android.material.tabs.TabLayout) s.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Fragment month = schedulePage(s, 1);
        pick(month, TODAY.plusDays(1));
        // Unfolds the daily list so its rows are laid out and can be tapped.
        month.getView().findViewById(R.id.tv_show).performClick();
        RecyclerView daily = month.getView().findViewById(R.id.rv_order_daily_task);
        host.run(300);
        daily.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof AddMissionActivity && backend.last(API + "week/view/get_by_id") != null, 5000));
        // Tomorrow's first daily item is plan P5, requested by "contentId".
        assertEquals("P5", param(API + "week/view/get_by_id", "contentId"));
        host.run(500);
        AddMissionActivity a = (AddMissionActivity) host.front;
        assertEquals("准备早餐", ((TextView) a.findViewById(R.id.et_title)).getText().toString());
        ((EditText) a.findViewById(R.id.et_title)).setText("准备早午餐");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(host.runUntil(() -> "准备早午餐".equals(record("plans", "P5").get("item").getAsString()), 5000));
        // The edit keeps the previous text under the record's "original" object.
        assertEquals("准备早餐", record("plans", "P5").getAsJsonObject("original").get("item").getAsString());
        assertTrue(host.runUntil(a::isFinishing, 3000));
        // Opened again, the changed item offers its original plan.
        ShadowToast.reset();
        // Time passes before the same row is tapped again.
        host.run(1100);
        daily.findViewHolderForAdapterPosition(0).itemView.performClick();
        // `host.front != a` makes sure a new task screen has opened, not the finished one.
        assertTrue(host.runUntil(() -> host.front instanceof AddMissionActivity && host.front != a
                && ((AddMissionActivity) host.front).findViewById(R.id.tv_goto_original_plan).isShown(), 5000));
        AddMissionActivity edited = (AddMissionActivity) host.front;
        edited.findViewById(R.id.tv_goto_original_plan).performClick();
        // The original plan opens as a further task screen on top of the edited one.
        assertTrue(host.runUntil(() -> host.front != edited && host.front instanceof AddMissionActivity, 5000));
        host.run(500);
        AddMissionActivity original = (AddMissionActivity) host.front;
        assertEquals("原方案", ((TextView) original.findViewById(R.id.tv_task_title)).getText().toString());
        assertEquals("准备早餐", ((TextView) original.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void aRecurringServicePlanTaskTakesItsRepeatRule() throws Exception {
        // As the service programme page's gotoServiceTask action starts it.
        AddMissionActivity a = addMission(new Intent().putExtra("isAdd", false).putExtra("orderId", 9001).putExtra("currentPageType", 3)
                .putExtra("contentId", "C11").putExtra("mId", "SP1").putExtra("isHistoryVersion", false).putExtra("isFuture", true));
        // Extras for an existing service-plan task, with page type 3, read from a future, current
        // version. The detail is fetched by the "SP1" id.
        assertTrue(host.runUntil(() -> backend.last(API + "service/plan/get_task_detail") != null, 5000));
        host.run(500);
        assertEquals("SP1", param(API + "service/plan/get_task_detail", "id"));
        assertEquals("阳台浇花", ((TextView) a.findViewById(R.id.et_title)).getText().toString());
        a.findViewById(R.id.tv_set_repeat).performClick();
        host.run(300);
        // Choosing repeat option 4 is expected to store repeat type 4 with every weekday,
        // "1,2,3,4,5,6,7".
        findById(R.id.rb_4).performClick();
        findById(R.id.tv_confirm).performClick();
        host.run(300);
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(host.runUntil(() -> backend.last(API + "service/plan/ajax_save_update_cycle_task") != null, 5000));
        JsonObject t = backend.state.getAsJsonArray("service_plan_tasks").get(0).getAsJsonObject();
        assertTrue(host.runUntil(() -> t.get("type").getAsInt() == 4, 3000));
        assertEquals("1,2,3,4,5,6,7", t.get("date").getAsString());
        assertTrue(host.runUntil(a::isFinishing, 3000));
    }

    @Test
    public void aVoiceClipIsSavedWithTheTaskFromTheHomePlanAndPlaysBack() throws Exception {
        // Recording and storing a clip needs the audio and storage permissions, so they are
        // granted up front.
        org.robolectric.Shadows.shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The player singleton is replaced with a new instance made through its private
        // constructor, so no player state from an earlier test is carried into this one.
        java.lang.reflect.Field media = com.fennovel.portalapp.app.utils.MediaUtil.class.getDeclaredField("instance");
        media.setAccessible(true);
        java.lang.reflect.Constructor<com.fennovel.portalapp.app.utils.MediaUtil> fresh =
                com.fennovel.portalapp.app.utils.MediaUtil.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        media.set(null, fresh.newInstance()); // the app's player is per process
        HomeActivity home = openHome("seed-token-26690");
        host.run(1000);
        View add = page(home, 0).getView().findViewById(R.id.tv_add_task);
        // Advances the host clock before the tap so the home page is ready for it.
        host.run(1600);
        add.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof AddMissionActivity, 5000));
        host.run(500);
        AddMissionActivity a = (AddMissionActivity) host.front;
        View record = a.findViewById(R.id.iv_record);
        // A press on the record button starts recording.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.run(100);
        // A real sleep, not `host.run`, so the clip spans about 2.1 s of wall-clock time; the
        // saved duration is checked below as "2".
        Thread.sleep(2100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        RecyclerView clips = a.findViewById(R.id.rv_mission);
        // The released recording appears as a single row in the task's list.
        assertTrue(host.runUntil(() -> clips.getAdapter().getItemCount() == 1, 5000));
        // The clip plays back (the host's media player knows the recorded file's length).
        @SuppressWarnings("unchecked")
        java.io.File wav = ((com.chad.library.adapter.base.BaseQuickAdapter<com.fennovel.portalapp.mvp.model.entity.MissionBeanContent, ?>)
                clips.getAdapter()).getData().get(0).getFile();
        // Robolectric's shadow media player needs media info registered for a data source before
        // it can prepare it. Here the recorded file is given a length of 2000 ms.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(wav.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        clips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_record).performClick();
        host.run(300);
        java.lang.reflect.Field player = com.fennovel.portalapp.app.utils.MediaUtil.class.getDeclaredField("player");
        player.setAccessible(true);
        // Reads the singleton's private player to confirm that tapping the row started playback.
        assertTrue(((android.media.MediaPlayer) player.get(com.fennovel.portalapp.app.utils.MediaUtil.getInstance())).isPlaying());
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("添加成功"), 5000));
        JsonObject clip = backend.state.getAsJsonArray("temporary_tasks").get(3).getAsJsonObject()
                .getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals(newTaskDay().toString(), backend.state.getAsJsonArray("temporary_tasks").get(3).getAsJsonObject().get("date").getAsString());
        assertEquals("2", clip.get("duration").getAsString());
        // The clip is uploaded, and its stored URL is under the backend's voice path.
        assertTrue(clip.get("voiceFileUrl").getAsString().startsWith("https://api.portal.example/static/voice/"));
    }

    @Test
    public void yearCardScheduleCountsTheMonthAndListsTheDay() throws Exception {
        openHome("seed-token-26690");
        // As the year-card home's plan (tv_plan_history) starts it.
        host.launch(com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity.class,
                new Intent(AppHost.app(), com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity.class));
        // `host.front` is the year-card schedule launched above.
        Activity s = host.front;
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/package/schedule_detailed") != null, 5000));
        host.run(500);
        // The first month request is made for today's date.
        assertEquals(TODAY.toString(), param("/app/api/v2/package/yearcard_my_schedule", "incomingTime"));
        LocalDate day = TODAY.plusDays(2);
        boolean sameMonth = YearMonth.from(day).equals(YearMonth.from(TODAY));
        // To be served this month: the seed's orders tomorrow (7005) and on the day (7001).
        long toServe = java.util.stream.Stream.of(TODAY.plusDays(1), day).filter(d -> YearMonth.from(d).equals(YearMonth.from(TODAY))).count();
        assertEquals(String.valueOf(toServe), ((TextView) s.findViewById(R.id.tv_service_num)).getText().toString());
        // The appointment count is "1" only when `day` is in this month.
        assertEquals(sameMonth ? "1" : "0", ((TextView) s.findViewById(R.id.tv_appoint_num)).getText().toString());
        assertEquals("立即预约", ((TextView) s.findViewById(R.id.tv_right)).getText().toString());
        CalendarView cv = s.findViewById(R.id.calendarView);
        cv.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        assertTrue(host.runUntil(() -> day.toString().equals(param("/app/api/v2/package/schedule_detailed", "incomingTime")), 5000));
        RecyclerView rv = s.findViewById(R.id.rv);
        // The picked day is expected to list two entries.
        assertTrue(host.runUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
        host.run(300);
        Intent i = tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_right));
        // A row's right button opens the order page, addressed by its order number.
        assertTrue(i.getStringExtra(WebViewActivity.URL).startsWith("https://api.portal.example/h5/card_order?orderNo="));
        i = tap(s.findViewById(R.id.tv_right));
        assertEquals("https://api.portal.example/h5/card_appoint?memberId=26690", i.getStringExtra(WebViewActivity.URL));
        // The next month, then back.
        YearMonth next = YearMonth.from(day).plusMonths(1);
        // Short runs between the arrow taps let each month load before the next tap.
        host.run(100);
        s.findViewById(R.id.iv_right).performClick();
        // `YearMonth.toString()` plus "-01" gives the first day of the month in `yyyy-MM-dd` form,
        // the date the month request is expected to send.
        assertTrue(host.runUntil(() -> (next + "-01").equals(param("/app/api/v2/package/yearcard_my_schedule", "incomingTime")), 5000));
        // The title shows the year and the month number without a leading zero.
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", ((TextView) s.findViewById(R.id.tv_time)).getText().toString());
        host.run(100);
        s.findViewById(R.id.iv_left).performClick();
        // Going back requests the first day of `day`'s month again.
        assertTrue(host.runUntil(() -> (YearMonth.from(day) + "-01").equals(param("/app/api/v2/package/yearcard_my_schedule", "incomingTime")), 5000));
    }
}
