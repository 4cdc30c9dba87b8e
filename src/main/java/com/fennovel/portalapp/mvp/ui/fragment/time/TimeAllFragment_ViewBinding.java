/*
 * Looks up the two text views by id in the given root view and stores them in the fragment's
 * fields, and unbind later clears them.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class TimeAllFragment_ViewBinding implements Unbinder {
  private TimeAllFragment target;

  public TimeAllFragment_ViewBinding(TimeAllFragment target, View source) {
    this.target = target;

    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeAllFragment target = this.target;
    // The target is nulled before the fields, so a second unbind call fails here instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthDay = null;
    target.tvWeek = null;
  }
}
