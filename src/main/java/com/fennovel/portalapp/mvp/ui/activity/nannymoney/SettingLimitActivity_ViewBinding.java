/*
 * Connects SettingLimitActivity's tvTitle and rvSetting fields to views in its layout and later
 * clears them. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the given view. findRequiredViewAsType fails when an id is missing or the view has
 * the wrong type. unbind may run only once per binding.
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class SettingLimitActivity_ViewBinding implements Unbinder {

  private SettingLimitActivity target;

  public SettingLimitActivity_ViewBinding(SettingLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLimitActivity_ViewBinding(SettingLimitActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingLimitActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSetting = null;
  }
}
