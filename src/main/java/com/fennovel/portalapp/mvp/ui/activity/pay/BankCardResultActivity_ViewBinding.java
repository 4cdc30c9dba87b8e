/*
 * Connects the rescan and confirm views of a BankCardResultActivity to its single onClick(View)
 * handler, and disconnects them on unbind. The binding can be unbound only once, because the first
 * call clears the target.
 */
package com.fennovel.portalapp.mvp.ui.activity.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class BankCardResultActivity_ViewBinding implements Unbinder {
  private BankCardResultActivity target;

  private View tvRescanView;

  private View tvConfirmView;

  public BankCardResultActivity_ViewBinding(BankCardResultActivity target) {
    // Searching from the decor view covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardResultActivity_ViewBinding(final BankCardResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rescan, "method 'onClick'");
    tvRescanView = view;
    // Both listeners forward to the same onClick, so the activity must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, before it reaches listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvRescanView.setOnClickListener(null);
    tvRescanView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
