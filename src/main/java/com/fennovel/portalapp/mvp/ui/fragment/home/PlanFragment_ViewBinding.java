/*
 * Looks up four views of an inflated layout by id and stores them in PlanFragment's fields, then
 * clears them again in unbind. The constructor fills every field at once, and unbind nulls both
 * the fields and the stored target.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rvPlanLeft = Utils.findRequiredViewAsType(source, R.id.rv_plan_left, "field 'rvPlanLeft'", RecyclerView.class);
    target.rvPlanRight = Utils.findRequiredViewAsType(source, R.id.rv_plan_right, "field 'rvPlanRight'", RecyclerView.class);
    target.llRest = Utils.findRequiredViewAsType(source, R.id.ll_rest, "field 'llRest'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlanLeft = null;
    target.rvPlanRight = null;
    target.llRest = null;
    target.tvTip = null;
  }
}
