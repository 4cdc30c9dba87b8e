/*
 * Binds the six views of a ShareUrlDialog from a root view and nulls them again in unbind; these
 * are the share dialog's ids minus the picture-share and link-share buttons. Each id is required:
 * the lookup helpers throw when a view is missing or has the wrong class. unbind is single-use and
 * throws on a repeated call because it clears target first.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class ShareUrlDialog_ViewBinding implements Unbinder {
  private ShareUrlDialog target;

  /**
   * pic is expected as a plain ImageView here.
   */
  public ShareUrlDialog_ViewBinding(ShareUrlDialog target, View source) {
    this.target = target;

    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", ScrollView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareUrlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGray = null;
    target.pic = null;
    target.layoutPic = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.cancel = null;
  }
}
