/*
 * Copies the statistics screen's views from a root view into fields of a StatisticsNewActivity and
 * routes clicks on nine of them to the activity's single onClick(View). The constructor looks up
 * each required id under the root, checks its type and assigns it, registering a click listener
 * where needed. It also keeps its own references to every clickable view. unbind() later nulls the
 * activity's fields and detaches those listeners, and it may run only once per binding.
 */
package com.fennovel.portalapp.mvp.ui.activity.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.NewCalendarLayout;
import com.fennovel.portalapp.R;

public class StatisticsNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats a second call as an error.
   */
  private StatisticsNewActivity target;

  /**
   * The clickable views are held here as well as in the activity, because unbind() nulls the
   * activity's fields before it removes the listeners.
   */
  private View tvWeek1View;

  private View tvWeek2View;

  private View tvWeek3View;

  private View tvWeek4View;

  private View tvWeek5View;

  private View rlConnectView;

  private View tvMonthView;

  private View ivLineView;

  private View tvRenewView;

  /**
   * Searches the whole window from the decor view, so every bound id must exist somewhere in the
   * activity's content.
   */
  public StatisticsNewActivity_ViewBinding(StatisticsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored first so unbind() can reach it. Each findRequired call throws if its id
   * is missing under source, using the quoted description in the message, so a layout lacking any
   * of these ids fails here rather than later.
   */
  public StatisticsNewActivity_ViewBinding(final StatisticsNewActivity target, View source) {
    this.target = target;

    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    // Clickable views are found untyped first, so one lookup serves both the listener and the
    // typed field that castView checks.
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onClick'");
    target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    tvWeek1View = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled. All
    // nine listeners call the same target.onClick, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onClick'");
    target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    tvWeek2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onClick'");
    target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    tvWeek3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onClick'");
    target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    tvWeek4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onClick'");
    target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    tvWeek5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler only get their field assigned.
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", NewCalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", RelativeLayout.class);
    target.tvAttendanceNum = Utils.findRequiredViewAsType(source, R.id.tv_attendance_num, "field 'tvAttendanceNum'", TextView.class);
    target.tvRestNum = Utils.findRequiredViewAsType(source, R.id.tv_rest_num, "field 'tvRestNum'", TextView.class);
    target.tvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'tvLeaveNum'", TextView.class);
    target.tvMonthTitle = Utils.findRequiredViewAsType(source, R.id.tv_month_title, "field 'tvMonthTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_connect, "field 'rlConnect' and method 'onClick'");
    target.rlConnect = Utils.castView(view, R.id.rl_connect, "field 'rlConnect'", RelativeLayout.class);
    rlConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseKeeperName = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_name, "field 'tvHouseKeeperName'", TextView.class);
    target.tvHouseKeeperTime = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_time, "field 'tvHouseKeeperTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tbSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'tbSurplusDay'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    // iv_line and tv_renew are bound only for clicks and have no field in the activity. The only
    // reference to them is kept here, which unbind() needs to clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_line, "method 'onClick'");
    ivLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renew, "method 'onClick'");
    tvRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The fields are nulled first, then the listeners
   * are detached through this binding's own view references.
   */
  @Override
  public void unbind() {
    StatisticsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.tvWeek1 = null;
    target.tvWeek2 = null;
    target.tvWeek3 = null;
    target.tvWeek4 = null;
    target.tvWeek5 = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.container = null;
    target.viewTop = null;
    target.tvAttendanceNum = null;
    target.tvRestNum = null;
    target.tvLeaveNum = null;
    target.tvMonthTitle = null;
    target.rlConnect = null;
    target.tvHouseKeeperName = null;
    target.tvHouseKeeperTime = null;
    target.tvMonth = null;
    target.nestedScrollView = null;
    target.tabLayout = null;
    target.tbSurplusDay = null;
    target.llStatus = null;
    target.llLine = null;

    // Clearing each listener drops the anonymous listener's hold on the activity, so a view that
    // outlives the activity does not keep it reachable.
    tvWeek1View.setOnClickListener(null);
    tvWeek1View = null;
    tvWeek2View.setOnClickListener(null);
    tvWeek2View = null;
    tvWeek3View.setOnClickListener(null);
    tvWeek3View = null;
    tvWeek4View.setOnClickListener(null);
    tvWeek4View = null;
    tvWeek5View.setOnClickListener(null);
    tvWeek5View = null;
    rlConnectView.setOnClickListener(null);
    rlConnectView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    ivLineView.setOnClickListener(null);
    ivLineView = null;
    tvRenewView.setOnClickListener(null);
    tvRenewView = null;
  }
}
