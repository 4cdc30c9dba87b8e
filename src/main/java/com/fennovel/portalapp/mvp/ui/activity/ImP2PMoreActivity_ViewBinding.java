/*
 * Binds and unbinds the seven @BindView fields of ImP2PMoreActivity. The two-argument constructor
 * looks up each id under the given view and casts the result to the field's type, failing if a
 * view is missing or has the wrong type. unbind nulls every field and drops the target.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class ImP2PMoreActivity_ViewBinding implements Unbinder {
  private ImP2PMoreActivity target;

  public ImP2PMoreActivity_ViewBinding(ImP2PMoreActivity target) {
    // Searching the decor view finds ids anywhere in the window, including outside the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ImP2PMoreActivity_ViewBinding(ImP2PMoreActivity target, View source) {
    this.target = target;

    target.tvViewChat = Utils.findRequiredViewAsType(source, R.id.tv_view_chat, "field 'tvViewChat'", TextView.class);
    target.ivViewChat = Utils.findRequiredViewAsType(source, R.id.iv_view_chat, "field 'ivViewChat'", ImageView.class);
    target.tvViewChatClear = Utils.findRequiredViewAsType(source, R.id.tv_view_chat_clear, "field 'tvViewChatClear'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkTop = Utils.findRequiredViewAsType(source, R.id.check_top, "field 'checkTop'", CheckBox.class);
    target.checkDoNotDisturb = Utils.findRequiredViewAsType(source, R.id.check_do_not_disturb, "field 'checkDoNotDisturb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ImP2PMoreActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewChat = null;
    target.ivViewChat = null;
    target.tvViewChatClear = null;
    target.head = null;
    target.name = null;
    target.checkTop = null;
    target.checkDoNotDisturb = null;
  }
}
