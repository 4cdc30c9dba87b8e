/*
 * Binds ResetPwdActivity's fields etPwdFirst, etPwdLast, tvDefine and tvErrorTips to views looked
 * up by id, and sets them back to null on unbind.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.widget.PasswordEditText;
import com.fennovel.portalapp.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or has the wrong type, and
    // the given field name appears in the error.
    target.etPwdFirst = Utils.findRequiredViewAsType(source, R.id.et_pwd_first, "field 'etPwdFirst'", PasswordEditText.class);
    target.etPwdLast = Utils.findRequiredViewAsType(source, R.id.et_pwd_last, "field 'etPwdLast'", PasswordEditText.class);
    target.tvDefine = Utils.findRequiredViewAsType(source, R.id.tv_define, "field 'tvDefine'", TextView.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwdFirst = null;
    target.etPwdLast = null;
    target.tvDefine = null;
    target.tvErrorTips = null;
  }
}
