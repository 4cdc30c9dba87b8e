/*
 * Does the same job as the ShareDialog binding, but for ShareHomeOrderDialog: the constructor
 * resolves eight ids in the given root view into the dialog's fields, and unbind nulls them. Its
 * pic field is looked up as a SubsamplingScaleImageView rather than an ImageView, so the layout
 * used here must hold that view class under the pic id or the typed lookup throws.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fennovel.portalapp.R;

public class ShareHomeOrderDialog_ViewBinding implements Unbinder {
  private ShareHomeOrderDialog target;

  /**
   * All lookups run in the constructor, so a missing id fails at bind time, not at first use.
   */
  public ShareHomeOrderDialog_ViewBinding(ShareHomeOrderDialog target, View source) {
    this.target = target;

    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", SubsamplingScaleImageView.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", ScrollView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    target.tvSharePic = Utils.findRequiredViewAsType(source, R.id.tv_share_pic, "field 'tvSharePic'", TextView.class);
    target.tvShareLink = Utils.findRequiredViewAsType(source, R.id.tv_share_link, "field 'tvShareLink'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareHomeOrderDialog target = this.target;
    // Clearing this.target first makes any later unbind call throw rather than null the fields
    // twice.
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
