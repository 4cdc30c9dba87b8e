/*
 * Finds the four wheel views with ids options1 to options4 in the inflated layout, assigns them to
 * the fragment in that order, and nulls the same fields on unbind.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.MyWheelView;
import com.fennovel.portalapp.R;

public class TimeSlotFragment_ViewBinding implements Unbinder {
  private TimeSlotFragment target;

  public TimeSlotFragment_ViewBinding(TimeSlotFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or not a MyWheelView, naming the field in the
    // message.
    target.myWheelView1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'myWheelView1'", MyWheelView.class);
    target.myWheelView2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'myWheelView2'", MyWheelView.class);
    target.myWheelView3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'myWheelView3'", MyWheelView.class);
    target.myWheelView4 = Utils.findRequiredViewAsType(source, R.id.options4, "field 'myWheelView4'", MyWheelView.class);
  }

  @Override
  public void unbind() {
    TimeSlotFragment target = this.target;
    // A second unbind fails here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWheelView1 = null;
    target.myWheelView2 = null;
    target.myWheelView3 = null;
    target.myWheelView4 = null;
  }
}
