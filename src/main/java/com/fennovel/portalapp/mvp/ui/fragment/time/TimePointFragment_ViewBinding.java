package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.MyWheelView;
import com.fennovel.portalapp.R;

public class TimePointFragment_ViewBinding implements Unbinder {
  private TimePointFragment target;

  /**
   * Binds options1 and options3 to wheelView and wheelView3. A layout without either id, or with a
   * different view type there, fails here.
   */
  public TimePointFragment_ViewBinding(TimePointFragment target, View source) {
    this.target = target;

    target.wheelView = Utils.findRequiredViewAsType(source, R.id.options1, "field 'wheelView'", MyWheelView.class);
    target.wheelView3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'wheelView3'", MyWheelView.class);
  }

  @Override
  public void unbind() {
    TimePointFragment target = this.target;
    // A second unbind throws; after the first unbind, both wheel fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
    target.wheelView3 = null;
  }
}
