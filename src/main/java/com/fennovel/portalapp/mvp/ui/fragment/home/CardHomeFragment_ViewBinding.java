/*
 * Connects a CardHomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id under the given root, checks its type and stores it in a field of the
 * fragment. For eight of them it also attaches a debouncing click listener that forwards the
 * tapped view to the fragment's onClick. The binder keeps the fragment and those eight views so
 * that unbind can later null every bound field and detach every listener. Construction must come
 * after the layout exists, and unbind may run once per binder.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.view.View;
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

/**
 * Holds the fragment only between construction and unbind; a null target marks a binder that has
 * already been unbound.
 */
public class CardHomeFragment_ViewBinding implements Unbinder {
  private CardHomeFragment target;

  /**
   * The View fields below exist so that unbind can remove the click listeners set on them; the
   * fragment holds its own typed fields for most of these views.
   */
  private View tvDayMoreView;

  private View tvAlreadyServiceView;

  private View tvTobeServiceView;

  private View tvServiceImgView;

  private View ivMessageView;

  private View ivScanView;

  private View tvMoreTodoView;

  /**
   * The sign button has no field on the fragment, so this reference is the only handle that lets
   * unbind detach its listener.
   */
  private View tvBtnSignView;

  /**
   * Expects source to be the root of an inflated layout that contains every id below. If an id is
   * absent or has another type, the ButterKnife helper throws an IllegalStateException that names
   * the quoted field. Fields assigned before that point stay set on the fragment.
   */
  public CardHomeFragment_ViewBinding(final CardHomeFragment target, View source) {
    this.target = target;

    // The quoted description appears only in the failure message; for example, a layout without
    // layout_content fails with a message that mentions field 'layoutContent'.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvServiceChange = Utils.findRequiredViewAsType(source, R.id.tv_service_change, "field 'tvServiceChange'", TextView.class);
    target.tvBuyService = Utils.findRequiredViewAsType(source, R.id.tv_buy_service, "field 'tvBuyService'", TextView.class);
    target.tvAppointmentMore = Utils.findRequiredViewAsType(source, R.id.tv_appointment_more, "field 'tvAppointmentMore'", TextView.class);
    target.tvRecommendService = Utils.findRequiredViewAsType(source, R.id.tv_recommend_service, "field 'tvRecommendService'", TextView.class);
    target.tvRecommendServiceTag = Utils.findRequiredViewAsType(source, R.id.tv_recommend_service_tag, "field 'tvRecommendServiceTag'", TextView.class);
    target.tvAppointSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_appoint_single_price, "field 'tvAppointSinglePrice'", TextView.class);
    target.rlAppointSingleTime = Utils.findRequiredViewAsType(source, R.id.rl_appoint_single_time, "field 'rlAppointSingleTime'", RelativeLayout.class);
    target.tvAppointMultiPrice = Utils.findRequiredViewAsType(source, R.id.tv_appoint_multi_price, "field 'tvAppointMultiPrice'", TextView.class);
    target.rlAppointMultiTime = Utils.findRequiredViewAsType(source, R.id.rl_appoint_multi_time, "field 'rlAppointMultiTime'", RelativeLayout.class);
    // rvAppoint and the other RecyclerView fields are only located here; no adapter or layout
    // manager is attached in this class.
    target.rvAppoint = Utils.findRequiredViewAsType(source, R.id.rv_appoint, "field 'rvAppoint'", RecyclerView.class);
    target.tvAppointSingleText = Utils.findRequiredViewAsType(source, R.id.tv_appoint_single_text, "field 'tvAppointSingleText'", TextView.class);
    target.tvAppointMultiText = Utils.findRequiredViewAsType(source, R.id.tv_appoint_multi_text, "field 'tvAppointMultiText'", TextView.class);
    target.rvServiceLightSpot = Utils.findRequiredViewAsType(source, R.id.rv_service_light_spot, "field 'rvServiceLightSpot'", RecyclerView.class);
    target.tvServiceLightSpotMore = Utils.findRequiredViewAsType(source, R.id.tv_service_light_spot_more, "field 'tvServiceLightSpotMore'", TextView.class);
    target.ivRights = Utils.findRequiredViewAsType(source, R.id.iv_rights, "field 'ivRights'", ImageView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.rvServiceToBe = Utils.findRequiredViewAsType(source, R.id.rv_service_tobe, "field 'rvServiceToBe'", RecyclerView.class);
    target.rvServiceImg = Utils.findRequiredViewAsType(source, R.id.rv_service_img, "field 'rvServiceImg'", RecyclerView.class);
    target.rvServiceAlready = Utils.findRequiredViewAsType(source, R.id.rv_service_already, "field 'rvServiceAlready'", RecyclerView.class);
    // A view that also gets a listener is found once as a plain View and then cast, so one lookup
    // serves both the typed field and the listener. The description names both the field and the
    // method, because either one makes the id required.
    View view = Utils.findRequiredView(source, R.id.tv_day_more, "field 'tvDayMore' and method 'onClick'");
    target.tvDayMore = Utils.castView(view, R.id.tv_day_more, "field 'tvDayMore'", TextView.class);
    // Stored so that unbind can clear this listener even after the fragment's field has been
    // nulled.
    tvDayMoreView = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, so onClick receives the same call from all eight sources and
        // has to branch on which view it gets; the debouncing base class keeps a quick double tap
        // from reaching it twice.
        target.onClick(p0);
      }
    });
    // The cast type, not the field prefix, decides what the layout must contain: rl_service_day
    // must be a LinearLayout or a subclass, or the cast fails.
    target.rlServiceDay = Utils.findRequiredViewAsType(source, R.id.rl_service_day, "field 'rlServiceDay'", LinearLayout.class);
    // The local view variable is reused for each clickable lookup. Its value is copied into its
    // own field before the next reassignment, so every listener stays reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_already_service, "field 'tvAlreadyService' and method 'onClick'");
    target.tvAlreadyService = Utils.castView(view, R.id.tv_already_service, "field 'tvAlreadyService'", TextView.class);
    tvAlreadyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each clickable lookup repeats the find, cast and store steps. If the store into its View
    // field were skipped, unbind would call setOnClickListener on null and throw a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.tv_tobe_service, "field 'tvTobeService' and method 'onClick'");
    target.tvTobeService = Utils.castView(view, R.id.tv_tobe_service, "field 'tvTobeService'", TextView.class);
    tvTobeServiceView = view;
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
    // top is bound from the include_top id, so the include tag in the layout must carry that id;
    // an include's id replaces the id of its root view.
    target.top = Utils.findRequiredViewAsType(source, R.id.include_top, "field 'top'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'tvSurplusDay'", TextView.class);
    target.tvSurplusDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day_unit, "field 'tvSurplusDayUnit'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPlanNumYearPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan_num_yearPlan, "field 'tvPlanNumYearPlan'", TextView.class);
    target.tvPlanNumSuccessfulItemNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num_successfulItemNum, "field 'tvPlanNumSuccessfulItemNum'", TextView.class);
    target.tvPlanNumAppointmentSum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num_appointmentSum, "field 'tvPlanNumAppointmentSum'", TextView.class);
    target.tvPlanNumRemaining = Utils.findRequiredViewAsType(source, R.id.tv_plan_num_remaining, "field 'tvPlanNumRemaining'", TextView.class);
    target.ivPlanRecommend = Utils.findRequiredViewAsType(source, R.id.iv_plan_recommend, "field 'ivPlanRecommend'", ImageView.class);
    // rvPlan, rvPlanNum and rvPlanPic are cast to RelativeLayout rather than RecyclerView, so the
    // views with those ids must be RelativeLayout views.
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RelativeLayout.class);
    target.rvOtherActions = Utils.findRequiredViewAsType(source, R.id.rv_other_actions, "field 'rvOtherActions'", RecyclerView.class);
    target.rvPlanNum = Utils.findRequiredViewAsType(source, R.id.rv_plan_num, "field 'rvPlanNum'", RelativeLayout.class);
    target.tvPlanHistory = Utils.findRequiredViewAsType(source, R.id.tv_plan_history, "field 'tvPlanHistory'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // ivMessage and ivScan go through the same find, cast, store and listen steps as the text
    // views above, and their listeners reach the same onClick.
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
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivBannerTop = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'ivBannerTop'", ImageView.class);
    target.ivBannerBottom = Utils.findRequiredViewAsType(source, R.id.iv_banner_bottom, "field 'ivBannerBottom'", ImageView.class);
    target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tvAppointmentTitle'", TextView.class);
    target.ivQuickAppointRecommend = Utils.findRequiredViewAsType(source, R.id.iv_quick_appoint_recommend, "field 'ivQuickAppointRecommend'", ImageView.class);
    target.ivAppointSingle = Utils.findRequiredViewAsType(source, R.id.iv_appoint_single, "field 'ivAppointSingle'", ImageView.class);
    target.ivAppointMulti = Utils.findRequiredViewAsType(source, R.id.iv_appoint_multi, "field 'ivAppointMulti'", ImageView.class);
    // lineAppoint uses the untyped lookup, so any View class satisfies it and no cast check is
    // made.
    target.lineAppoint = Utils.findRequiredView(source, R.id.line_appoint, "field 'lineAppoint'");
    target.rlAppoint = Utils.findRequiredViewAsType(source, R.id.rl_appoint, "field 'rlAppoint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_todo, "field 'tvMoreTodo' and method 'onClick'");
    target.tvMoreTodo = Utils.castView(view, R.id.tv_more_todo, "field 'tvMoreTodo'", TextView.class);
    tvMoreTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCricle = Utils.findRequiredViewAsType(source, R.id.iv_cricle, "field 'ivCricle'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llEmptyTodo = Utils.findRequiredViewAsType(source, R.id.ll_empty_todo, "field 'llEmptyTodo'", LinearLayout.class);
    target.rvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'rvTodo'", RecyclerView.class);
    // llTodo and bannerView use custom widget classes; the layout must create exactly these types
    // or subclasses, because the cast checks the runtime class.
    target.llTodo = Utils.findRequiredViewAsType(source, R.id.ll_todo, "field 'llTodo'", HomeTodoView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    target.tvAppointmentText = Utils.findRequiredViewAsType(source, R.id.tv_appointment_text, "field 'tvAppointmentText'", TextView.class);
    target.tvAppointmentBtn = Utils.findRequiredViewAsType(source, R.id.tv_appointment_btn, "field 'tvAppointmentBtn'", TextView.class);
    target.rlAppointment = Utils.findRequiredViewAsType(source, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
    target.tvInPieText = Utils.findRequiredViewAsType(source, R.id.tv_inPie_text, "field 'tvInPieText'", TextView.class);
    target.tvInPieBtn = Utils.findRequiredViewAsType(source, R.id.tv_inPie_btn, "field 'tvInPieBtn'", TextView.class);
    target.rlInPie = Utils.findRequiredViewAsType(source, R.id.rl_inPie, "field 'rlInPie'", RelativeLayout.class);
    target.rvPlanPic = Utils.findRequiredViewAsType(source, R.id.rv_plan_pic, "field 'rvPlanPic'", RelativeLayout.class);
    target.tvPlanTip = Utils.findRequiredViewAsType(source, R.id.tv_plan_tip, "field 'tvPlanTip'", TextView.class);
    target.llPlanNum = Utils.findRequiredViewAsType(source, R.id.ll_plan_num, "field 'llPlanNum'", LinearLayout.class);
    target.llPlanNum2 = Utils.findRequiredViewAsType(source, R.id.ll_plan_num_2, "field 'llPlanNum2'", LinearLayout.class);
    target.rlLights = Utils.findRequiredViewAsType(source, R.id.rl_lights, "field 'rlLights'", RelativeLayout.class);
    target.tvInPieText2 = Utils.findRequiredViewAsType(source, R.id.tv_inPie_text_2, "field 'tvInPieText2'", TextView.class);
    target.tvNoService = Utils.findRequiredViewAsType(source, R.id.tv_no_service, "field 'tvNoService'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.card_home_banner, "field 'bannerView'", ChangeBanner.class);
    target.includeTodayService = Utils.findRequiredViewAsType(source, R.id.include_today_service, "field 'includeTodayService'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The sign button is required only because of its click handler: the description mentions just
    // the method, and the view is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_btn_sign, "method 'onClick'");
    tvBtnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this call the fragment's view fields are all null, so the fragment must not use them
   * until a new binder runs. A second call finds target null and throws.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the fragment can still be cleared after this.target is set to
    // null; setting it to null first makes any later call fail at the check.
    CardHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds the view tree.
    // The sign button is absent here because it never had a fragment field.
    target.layoutContent = null;
    target.llSum = null;
    target.tvContactService = null;
    target.tvServiceChange = null;
    target.tvBuyService = null;
    target.tvAppointmentMore = null;
    target.tvRecommendService = null;
    target.tvRecommendServiceTag = null;
    target.tvAppointSinglePrice = null;
    target.rlAppointSingleTime = null;
    target.tvAppointMultiPrice = null;
    target.rlAppointMultiTime = null;
    target.rvAppoint = null;
    target.tvAppointSingleText = null;
    target.tvAppointMultiText = null;
    target.rvServiceLightSpot = null;
    target.tvServiceLightSpotMore = null;
    target.ivRights = null;
    target.ivProgress = null;
    target.rvServiceToBe = null;
    target.rvServiceImg = null;
    target.rvServiceAlready = null;
    target.tvDayMore = null;
    target.rlServiceDay = null;
    target.tvAlreadyService = null;
    target.tvTobeService = null;
    target.tvServiceImg = null;
    target.top = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvSurplusDay = null;
    target.tvSurplusDayUnit = null;
    target.tvType = null;
    target.tvPlanNumYearPlan = null;
    target.tvPlanNumSuccessfulItemNum = null;
    target.tvPlanNumAppointmentSum = null;
    target.tvPlanNumRemaining = null;
    target.ivPlanRecommend = null;
    target.rvPlan = null;
    target.rvOtherActions = null;
    target.rvPlanNum = null;
    target.tvPlanHistory = null;
    target.ivLogo = null;
    target.ivMessage = null;
    target.ivScan = null;
    target.llLeft = null;
    target.ivBannerTop = null;
    target.ivBannerBottom = null;
    target.tvAppointmentTitle = null;
    target.ivQuickAppointRecommend = null;
    target.ivAppointSingle = null;
    target.ivAppointMulti = null;
    target.lineAppoint = null;
    target.rlAppoint = null;
    target.tvMoreTodo = null;
    target.ivCricle = null;
    target.tvContent = null;
    target.llEmptyTodo = null;
    target.rvTodo = null;
    target.llTodo = null;
    target.tvPlanTitle = null;
    target.tvAppointmentText = null;
    target.tvAppointmentBtn = null;
    target.rlAppointment = null;
    target.tvInPieText = null;
    target.tvInPieBtn = null;
    target.rlInPie = null;
    target.rvPlanPic = null;
    target.tvPlanTip = null;
    target.llPlanNum = null;
    target.llPlanNum2 = null;
    target.rlLights = null;
    target.tvInPieText2 = null;
    target.tvNoService = null;
    target.bannerView = null;
    target.includeTodayService = null;
    target.llSign = null;
    target.tvSign = null;

    // Removing each listener drops the anonymous object that captured the fragment, so a view that
    // outlives the fragment does not keep it reachable. The binder's own references are then
    // nulled.
    tvDayMoreView.setOnClickListener(null);
    tvDayMoreView = null;
    tvAlreadyServiceView.setOnClickListener(null);
    tvAlreadyServiceView = null;
    tvTobeServiceView.setOnClickListener(null);
    tvTobeServiceView = null;
    tvServiceImgView.setOnClickListener(null);
    tvServiceImgView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvMoreTodoView.setOnClickListener(null);
    tvMoreTodoView = null;
    // Adding a new clickable view means adding a View field, a listener in the constructor and a
    // matching pair of lines here; otherwise its listener keeps the fragment alive after unbind.
    tvBtnSignView.setOnClickListener(null);
    tvBtnSignView = null;
  }
}
