/*
 * ButterKnife view binding for StartUpActivity. On construction it looks up four views by id in
 * the given root and assigns them to the activity's fields. The single-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and the target, and any later
 * unbind throws.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.widget.ReflectTextView;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  public StartUpActivity_ViewBinding(StartUpActivity target) {
    // Uses the decor view so lookups cover the whole content set on the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // field description is used in that error message.
    target.tvRegisterDays = Utils.findRequiredViewAsType(source, R.id.tv_register_days, "field 'tvRegisterDays'", ReflectTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.layoutWelcome = Utils.findRequiredViewAsType(source, R.id.layout_welcome, "field 'layoutWelcome'", LinearLayout.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
  }

  @Override
  public void unbind() {
    StartUpActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvRegisterDays = null;
    target.tvDay = null;
    target.layoutWelcome = null;
    target.tvWelcome = null;
  }
}
