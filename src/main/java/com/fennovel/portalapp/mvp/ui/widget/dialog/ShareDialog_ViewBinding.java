/*
 * Fills the eight view fields of a ShareDialog from a root view and later clears them. The
 * constructor looks up each id with ButterKnife's required-view helpers, which throw when a view
 * is absent or, for the typed lookups, is not of the requested class. unbind may run once per
 * binding, and it drops the target before nulling the fields.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * source must be the inflated dialog layout holding all eight ids; view_gray is kept as a plain
   * View, and the others are cast to ImageView, ScrollView or TextView.
   */
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", ScrollView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    target.tvSharePic = Utils.findRequiredViewAsType(source, R.id.tv_share_pic, "field 'tvSharePic'", TextView.class);
    target.tvShareLink = Utils.findRequiredViewAsType(source, R.id.tv_share_link, "field 'tvShareLink'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second call finds target already null and throws instead of touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGray = null;
    target.pic = null;
    target.layoutPic = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.tvSharePic = null;
    target.tvShareLink = null;
    target.cancel = null;
  }
}
