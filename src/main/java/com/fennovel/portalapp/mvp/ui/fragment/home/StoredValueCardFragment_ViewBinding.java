/*
 * Connects a stored-value card home layout to StoredValueCardFragment. The constructor looks up
 * thirty-five views by id into the fragment's fields and attaches click handlers to eleven views.
 * Every handler forwards to the fragment's single onClick with the clicked view, so that method
 * has to tell the sources apart. unbind reverses both steps and may run only once. After it runs,
 * the fragment's view fields are null and none of the tracked views keeps its handler.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.widget.banner.ChangeBanner;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTodoView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTopView;

public class StoredValueCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; null here marks the bindings as already
   * cleared.
   */
  private StoredValueCardFragment target;

  /**
   * Each of these eleven fields keeps a view that was given a click listener, so unbind can detach
   * it later. The listener captures target, so leaving it attached would keep the fragment
   * reachable from that view.
   */
  private View tvDayMoreView;

  private View ivAvatarView;

  private View ivMessageView;

  private View ivScanView;

  private View tvTransLateNowView;

  private View tvServiceChangeView;

  private View tvServiceImgView;

  private View tvAlreadyServiceView;

  private View tvTobeServiceView;

  private View viewRechargeView;

  /**
   * The recharge view and the banner-top view have no matching field on the fragment, so these
   * references are the only handle on them for clearing their listeners.
   */
  private View llBannerTopView;

  /**
   * target is final because the anonymous listeners below capture it. If a required view is
   * missing or of the wrong type, the constructor throws partway and leaves the fields bound
   * before it set.
   */
  public StoredValueCardFragment_ViewBinding(final StoredValueCardFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener; it is
    // reassigned before every use.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are found untyped first, so the same object can be cast into the field,
    // saved for unbind and given a listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_day_more, "field 'tvDayMore' and method 'onClick'");
    target.tvDayMore = Utils.castView(view, R.id.tv_day_more, "field 'tvDayMore'", TextView.class);
    tvDayMoreView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until its
    // posted reset runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all eleven handlers call the same onClick method.
        target.onClick(p0);
      }
    });
    target.rlServiceDay = Utils.findRequiredViewAsType(source, R.id.rl_service_day, "field 'rlServiceDay'", LinearLayout.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webView2'", WebView.class);
    target.webView3 = Utils.findRequiredViewAsType(source, R.id.webview3, "field 'webView3'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlstoredCard = Utils.findRequiredViewAsType(source, R.id.rl_stored_card, "field 'rlstoredCard'", RelativeLayout.class);
    // HomeTopView and HomeTodoView are custom widget classes bound under the ids top and ll_todo.
    // The layout must place a matching class at those ids or the typed lookup throws.
    target.homeTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'homeTopView'", HomeTopView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSurplusDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day_unit, "field 'tvSurplusDayUnit'", TextView.class);
    target.tvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'tvSurplusDay'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvContractOne = Utils.findRequiredViewAsType(source, R.id.tv_contract_one, "field 'tvContractOne'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The three WebViews are bound at different points. Lookup order only decides which missing
    // view is reported first, since the first failing lookup stops the constructor.
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webView1'", WebView.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBannerView'", ChangeBanner.class);
    target.tvNoService = Utils.findRequiredViewAsType(source, R.id.tv_no_service, "field 'tvNoService'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoredCardRightDesc = Utils.findRequiredViewAsType(source, R.id.tv_stored_card_right_desc, "field 'tvStoredCardRightDesc'", TextView.class);
    target.homeTodoView = Utils.findRequiredViewAsType(source, R.id.ll_todo, "field 'homeTodoView'", HomeTodoView.class);
    target.llRechargeNow = Utils.findRequiredViewAsType(source, R.id.ll_recharge_now, "field 'llRechargeNow'", LinearLayout.class);
    target.llCardService = Utils.findRequiredViewAsType(source, R.id.ll_card_service, "field 'llCardService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_translate_now, "field 'tvTransLateNow' and method 'onClick'");
    target.tvTransLateNow = Utils.castView(view, R.id.tv_translate_now, "field 'tvTransLateNow'", TextView.class);
    tvTransLateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_change, "field 'tvServiceChange' and method 'onClick'");
    target.tvServiceChange = Utils.castView(view, R.id.tv_service_change, "field 'tvServiceChange'", TextView.class);
    tvServiceChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_img, "field 'tvServiceImg' and method 'onClick'");
    target.tvServiceImg = Utils.castView(view, R.id.tv_service_img, "field 'tvServiceImg'", TextView.class);
    tvServiceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_service, "field 'tvAlreadyService' and method 'onClick'");
    target.tvAlreadyService = Utils.castView(view, R.id.tv_already_service, "field 'tvAlreadyService'", TextView.class);
    tvAlreadyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tobe_service, "field 'tvTobeService' and method 'onClick'");
    target.tvTobeService = Utils.castView(view, R.id.tv_tobe_service, "field 'tvTobeService'", TextView.class);
    tvTobeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvServiceToBe = Utils.findRequiredViewAsType(source, R.id.rv_service_tobe, "field 'rvServiceToBe'", RecyclerView.class);
    target.rvServiceImg = Utils.findRequiredViewAsType(source, R.id.rv_service_img, "field 'rvServiceImg'", RecyclerView.class);
    target.rvServiceAlready = Utils.findRequiredViewAsType(source, R.id.rv_service_already, "field 'rvServiceAlready'", RecyclerView.class);
    // Only a click handler is bound here. The description names no field, and the fragment gets no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.view_recharge, "method 'onClick'");
    viewRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the recharge view: the banner-top view is clickable but is reachable only
    // through llBannerTopView.
    view = Utils.findRequiredView(source, R.id.ll_banner_top, "method 'onClick'");
    llBannerTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoredValueCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the rest makes a second unbind stop at the check above, instead
    // of running the clearing steps twice.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, and any later use
    // of these fields fails with a null reference.
    target.recyclerView = null;
    target.tvDayMore = null;
    target.rlServiceDay = null;
    target.webView2 = null;
    target.webView3 = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.llBottom = null;
    target.rlstoredCard = null;
    target.homeTopView = null;
    target.tvType = null;
    target.tvSurplusDayUnit = null;
    target.tvSurplusDay = null;
    target.tvContract = null;
    target.tvPoint = null;
    target.tvContractOne = null;
    target.llContent = null;
    target.webView1 = null;
    target.homeBannerView = null;
    target.tvNoService = null;
    target.ivLogo = null;
    target.ivMessage = null;
    target.ivScan = null;
    target.tvStoredCardRightDesc = null;
    target.homeTodoView = null;
    target.llRechargeNow = null;
    target.llCardService = null;
    target.tvTransLateNow = null;
    target.tvServiceChange = null;
    target.tvServiceImg = null;
    target.tvAlreadyService = null;
    target.tvTobeService = null;
    target.rvServiceToBe = null;
    target.rvServiceImg = null;
    target.rvServiceAlready = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target. After this, none of the eleven views points back at the fragment through these
    // handlers.
    tvDayMoreView.setOnClickListener(null);
    tvDayMoreView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvTransLateNowView.setOnClickListener(null);
    tvTransLateNowView = null;
    tvServiceChangeView.setOnClickListener(null);
    tvServiceChangeView = null;
    tvServiceImgView.setOnClickListener(null);
    tvServiceImgView = null;
    tvAlreadyServiceView.setOnClickListener(null);
    tvAlreadyServiceView = null;
    tvTobeServiceView.setOnClickListener(null);
    tvTobeServiceView = null;
    viewRechargeView.setOnClickListener(null);
    viewRechargeView = null;
    llBannerTopView.setOnClickListener(null);
    llBannerTopView = null;
  }
}
