/*
 * Finds seven radio buttons, cb_1 through cb_7, in the inflated layout and stores each in the
 * fragment's field of the same number, and unbind nulls all seven.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class WeekCalendarFragment_ViewBinding implements Unbinder {
  private WeekCalendarFragment target;

  public WeekCalendarFragment_ViewBinding(WeekCalendarFragment target, View source) {
    this.target = target;

    // Every lookup must find a RadioButton under its id, or it throws with the field's name in the
    // message, so the layout has to hold all seven.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", RadioButton.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", RadioButton.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", RadioButton.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", RadioButton.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", RadioButton.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'cb6'", RadioButton.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", RadioButton.class);
  }

  @Override
  public void unbind() {
    WeekCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes a repeat unbind throw above.
    this.target = null;

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;
  }
}
