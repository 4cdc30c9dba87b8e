/*
 * Fills the home screen's fields in a HomeActivity: the view pager, the four-button radio group,
 * the drawer with its left menu, two recycler views and the avatar/name header. Each field is
 * taken from a root view, and unbind() sets them back to null. No click listeners are registered
 * here, so unbinding only clears the fields.
 */
package com.fennovel.portalapp.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as the search root, so each id below must appear somewhere in the
   * activity's layout.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view is not of the stated class. Binding is
   * therefore all-or-nothing from the activity's point of view.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The view pager is bound as the app's NoScrollViewPager, so the view with this id must be
    // that class or a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'radioButton4'", RadioButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.llLeftMenu = Utils.findRequiredViewAsType(source, R.id.ll_leftMenu, "field 'llLeftMenu'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.ivAvatarMenu = Utils.findRequiredViewAsType(source, R.id.iv_avatar_menu, "field 'ivAvatarMenu'", ImageView.class);
    target.tvNameMenu = Utils.findRequiredViewAsType(source, R.id.tv_name_menu, "field 'tvNameMenu'", TextView.class);
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
  }

  /**
   * The target reference doubles as the bound flag: it is cleared first, so a second call throws
   * instead of silently repeating.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.drawerLayout = null;
    target.llLeftMenu = null;
    target.rvOrder = null;
    target.rvCard = null;
    target.ivAvatarMenu = null;
    target.tvNameMenu = null;
    target.llAvatar = null;
  }
}
