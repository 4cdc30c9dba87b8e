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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Schedules and tasks: week, month and year pages, temporary tasks, plan items, the year-card schedule. */
public class ScheduleTest extends HomeTestBase {
    private static final String API = "/app/api/v2/customer/member/";
    private static final LocalDate TODAY = LocalDate.now();

    /** Home → tv_plan: the order's schedule with its week page loaded. */
    private MissionScheduleActivity openSchedule() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        host.run(1000);
        View plan = page(home, 0).getView().findViewById(R.id.tv_plan);
        host.run(1600);
        plan.performClick();
        assertTrue(host.runUntil(() -> host.front instanceof MissionScheduleActivity
                && backend.last(API + "week/view/list") != null && backend.last(API + "week/view/show_renew") != null, 8000));
        host.run(500);
        return (MissionScheduleActivity) host.front;
    }

    private static Fragment schedulePage(Activity s, int i) {
        ViewPager pager = s.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The person picks a day on the page's calendar; waits for that day's list. */
    private void pick(Fragment page, LocalDate d) throws Exception {
        CalendarView cv = page.getView().findViewById(R.id.calendarView);
        int before = calls(API + "week/view/list");
        cv.scrollToCalendar(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        assertTrue(host.runUntil(() -> calls(API + "week/view/list") > before, 5000));
        assertEquals(d.toString(), param(API + "week/view/list", "date"));
        host.run(300);
    }

    private int calls(String path) {
        synchronized (backend) {
            return (int) backend.calls.stream().filter(c -> c.path.equals(path)).count();
        }
    }

    @SuppressWarnings("unchecked")
    private static String scheme(Fragment page, LocalDate d) throws Exception {
        CalendarView cv = page.getView().findViewById(R.id.calendarView);
        java.lang.reflect.Field f = CalendarView.class.getDeclaredField("mDelegate");
        f.setAccessible(true);
        Object delegate = f.get(cv);
        java.lang.reflect.Field m = delegate.getClass().getDeclaredField("mSchemeDatesMap");
        m.setAccessible(true);
        Calendar c = new Calendar();
        c.setYear(d.getYear());
        c.setMonth(d.getMonthValue());
        c.setDay(d.getDayOfMonth());
        Calendar marked = ((Map<String, Calendar>) m.get(delegate)).get(c.toString());
        return marked == null ? null : marked.getSchemes().get(0).getScheme();
    }

    private static RecyclerView.Adapter<?> rows(Fragment page, int id) {
        return ((RecyclerView) page.getView().findViewById(id)).getAdapter();
    }

    private JsonObject task(String id) {
        for (JsonElement e : backend.state.getAsJsonArray("temporary_tasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void weekPageColoursDaysAndShowsTheDayPlanAndTasks() throws Exception {
        MissionScheduleActivity s = openSchedule();
        Fragment week = schedulePage(s, 0);
        assertEquals("9001", param(API + "week/view/calendar_month", "orderId"));
        assertTrue(host.runUntil(() -> {
            try {
                return scheme(week, TODAY) != null;
            } catch (Exception e) {
                return false;
            }
        }, 3000));
        assertEquals("服务期间内", scheme(week, TODAY));
        assertEquals("请假/无日志反馈", scheme(week, TODAY.minusDays(2)));
        assertEquals("正常休假", scheme(week, TODAY.plusDays(2)));
        // Today: four plan blocks on the time axis and the day's two temporary tasks.
        assertEquals(View.VISIBLE, week.getView().findViewById(R.id.dayView).getVisibility());
        assertEquals(4, ((com.fennovel.portalapp.mvp.ui.widget.calendar.CustomMissionDayView) week.getView().findViewById(R.id.dayView)).getmData().size());
        assertEquals(2, rows(week, R.id.rv_schedule).getItemCount());
        // Yesterday: no plan left on the axis, its one task.
        pick(week, TODAY.minusDays(1));
        assertTrue(host.runUntil(() -> week.getView().findViewById(R.id.dayView).getVisibility() == View.GONE, 3000));
        assertEquals(1, rows(week, R.id.rv_schedule).getItemCount());
        // The rest day shows the rest view; a day weeks later (another month, past the order) the empty one.
        pick(week, TODAY.plusDays(2));
        assertNotNull(findText("休息中"));
        LocalDate later = TODAY.plusDays(35);
        pick(week, later);
        assertEquals(YearMonth.from(later).toString(), param(API + "week/view/calendar_month", "month"));
        assertNull(findText("休息中"));
        assertNotNull(findText("暂无日程安排"));
        assertTrue(host.runUntil(() -> {
            try {
                return "不在服务范围内".equals(scheme(week, later));
            } catch (Exception e) {
                return false;
            }
        }, 3000));
    }
}
