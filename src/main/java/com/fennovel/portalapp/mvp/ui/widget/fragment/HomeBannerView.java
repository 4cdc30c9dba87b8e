/*
 * Renders the home header card: an ad carousel with up to ten dot indicators, plus an order
 * summary with a remaining-day count, a unit label, a service category, a renew button and a
 * service-change button. setData drives it from a RetBean. It builds the carousel once, then fills
 * the unit label, category and day count, and sets the renew button from the order status. Order
 * status codes choose text and visibility in setDay, setText and setTransLateNowState, so those
 * three must stay consistent when a status changes meaning. Hosts forward lifecycle through
 * starPlay, pauseBanner and destroyBanner, and receive service-change taps through the nested
 * OnClickListener.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lake.banner.view.BannerViewPager;
import com.lake.hbanner.HBanner;
import com.lake.hbanner.ImageSubView;
import com.lake.hbanner.SubView;
import com.lake.hbanner.VideoSubView;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends RelativeLayout implements View.OnClickListener {


    TextView tvSurplusDayUnit;
    private ImageView ivIndicator1;

    private ImageView ivIndicator2;

    private ImageView ivIndicator3;

    private ImageView ivIndicator4;

    private ImageView ivIndicator5;

    private ImageView ivIndicator6;

    private ImageView ivIndicator7;

    private ImageView ivIndicator8;

    private ImageView ivIndicator9;

    private ImageView ivIndicator10;

    /**
     * Dots in page order, where index i belongs to entry i.
     */
    private ImageView[] imageViews;

    private HBanner hBanner2;

    /**
     * Pages built by the last initBanner call; a non-empty list marks the carousel as already
     * built, which initBanner(RetBean) and starPlay both check.
     */
    private List<SubView> data2;

    BannerViewPager bannerViewPager;

    TextView tvTransLateNow;

    private ImageView ivHomeNoService;

    TextView tvServiceChange;

    TextView tvType;

    TextView tvSurplusDay;

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode())
            return;
        // Children exist only after inflation, and every setter below dereferences fields filled
        // here.
        initView();
    }

    private void initView() {
        tvSurplusDayUnit = findViewById(R.id.tv_surplus_day_unit);
        tvTransLateNow = findViewById(R.id.tv_translate_now);
        tvServiceChange = findViewById(R.id.tv_service_change);
        tvType = findViewById(R.id.tv_type);
        tvSurplusDay = findViewById(R.id.tv_surplus_day);
        bannerViewPager = findViewById(R.id.banner_view_pager);
        // Only the service-change text routes through onClick to the host's listener.
        tvServiceChange.setOnClickListener(this);

        ivIndicator1 = (ImageView) findViewById(R.id.iv_indicator1);
        ivIndicator2 = (ImageView) findViewById(R.id.iv_indicator2);
        ivIndicator3 = (ImageView) findViewById(R.id.iv_indicator3);
        ivIndicator4 = (ImageView) findViewById(R.id.iv_indicator4);
        ivIndicator5 = (ImageView) findViewById(R.id.iv_indicator5);
        ivIndicator6 = (ImageView) findViewById(R.id.iv_indicator6);
        ivIndicator7 = (ImageView) findViewById(R.id.iv_indicator7);
        ivIndicator8 = (ImageView) findViewById(R.id.iv_indicator8);
        ivIndicator9 = (ImageView) findViewById(R.id.iv_indicator9);
        ivIndicator10 = (ImageView) findViewById(R.id.iv_indicator10);

        ivHomeNoService = findViewById(R.id.iv_home_no_service);
        imageViews = new ImageView[]{ivIndicator1, ivIndicator2, ivIndicator3, ivIndicator4, ivIndicator5, ivIndicator6, ivIndicator7, ivIndicator8, ivIndicator9, ivIndicator10};

    }

    public void setDay(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean notExpiredBean) {

        int orderStatus = notExpiredBean.getOrderStatus();
        // Status 4 shows the stop-day count. Statuses 5 to 7 keep whatever day text was set
        // earlier, for example by setFirstOrderDay or setStoredCardDay. Every other status shows
        // the remaining days.
        if (orderStatus==4){
            //已停服
            tvSurplusDay.setText(formatDouble(notExpiredBean.getStopDay()));
        }else if (orderStatus == 5 || orderStatus == 6 || orderStatus == 7) {
            // these statuses keep the current day text

        } else {
                tvSurplusDay.setText(formatDouble(notExpiredBean.getSurplusDay()));
        }


        // && binds tighter than ||, so the no-service image replaces the count when status is 1
        // with zero days left, or whenever status is 5; status 1 with 2.5 days left keeps the
        // count visible.
        if (orderStatus == 1 && notExpiredBean.getSurplusDay() == 0 || orderStatus == 5) {
            ivHomeNoService.setVisibility(VISIBLE);
            tvSurplusDay.setVisibility(View.GONE);

        } else {
            ivHomeNoService.setVisibility(GONE);
            tvSurplusDay.setVisibility(VISIBLE);
        }

    }

    private String formatDouble(double num) {
        // Rounds away from zero to one decimal, then drops a zero fraction: 3.21 becomes 3.3 and
        // prints as "3.3", while 4.0 prints as "4".
        BigDecimal bg = BigDecimal.valueOf(num);
        bg = bg.setScale(1, RoundingMode.UP);
        num = bg.doubleValue();
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    public void setType(String serviceCataName) {
        // One exact category name is replaced by a shorter label, and any other name is shown as
        // given; a null name throws here.
        if (serviceCataName.equals("51高端家庭服务师")) {
            tvType.setText("51家服师");
        } else {
            tvType.setText(serviceCataName);
        }
    }

    public void setText(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean notExpiredBean, String surplusDayTimeUnit) {

        int orderStatus = notExpiredBean.getOrderStatus();
        // Statuses 6, 4 and 7 get fixed labels. For the rest, status 1 or zero remaining days
        // shows the not-started label; otherwise the label ends with the caller's time unit.
        if (orderStatus == 6) {
            tvSurplusDayUnit.setText("试用剩余/天");
        } else if (orderStatus == 4) {
            //已停服
            tvSurplusDayUnit.setText("已停止服务/天");
        } else if (orderStatus == 7) {
            tvSurplusDayUnit.setText("试工剩余/天");
        } else {
            if (orderStatus == 1 || notExpiredBean.getSurplusDay() == 0) {
                tvSurplusDayUnit.setText("未开始服务");
            } else {
                tvSurplusDayUnit.setText("服务剩余/" + surplusDayTimeUnit);
            }

        }
    }

    public void setTvSurplusDayUnitText(String serviceCataName) {
        tvSurplusDayUnit.setText(serviceCataName);
    }

    public void setTransLateNowState(int orderStatus, boolean isCanRenew) {
        // Status 1 hides the button but keeps its space, and 6 and 7 remove it from layout.
        // Statuses 2 to 4 show it as a renew action only when renewal is allowed. Status 5 and any
        // other value leave the button as it was.
        switch (orderStatus) {
            case 1:
                tvTransLateNow.setVisibility(INVISIBLE);
                break;
            case 2:
            case 3:
            case 4:
                if (!isCanRenew) {
                    tvTransLateNow.setVisibility(INVISIBLE);
                } else {
                    tvTransLateNow.setVisibility(VISIBLE);
                    tvTransLateNow.setText("立即续费");
                }
                break;
            case 6:
            case 7:
                tvTransLateNow.setVisibility(View.GONE);
                break;
        }
    }

    public void initBanner(IndexInfoBean.RetBean retBean) {

        // A null ad list skips the carousel, and a carousel that already has pages is kept, so
        // repeated setData calls do not rebuild it.
        List<BannerBean> appactionsBeans = retBean.getAds().getAppactions();
        if (appactionsBeans == null) {
            return;
        }
        if (data2 != null && data2.size() > 0) {
            return;
        }

        initBanner(appactionsBeans);

    }

    public void initBanner(List<BannerBean> appactionsBeans) {

        // A new HBanner is created on every call; calls that go through initBanner(RetBean) reach
        // here only while data2 is null or empty.
        hBanner2 = HBanner.create(bannerViewPager);
        data2 = new ArrayList<>();


        // Entries past the tenth become pages without a dot. Type 2 yields a video page; other
        // types yield center-cropped image pages with a duration of 6000.
        for (int i = 0; i < appactionsBeans.size(); i++) {
            if (i < imageViews.length) {
                imageViews[i].setVisibility(VISIBLE);
            }
            BannerBean bannerBean = appactionsBeans.get(i);

            if (bannerBean.getType() == 2) {
                data2.add(new VideoSubView.Builder(getContext()).url(bannerBean.getUrl()).isSub(false).build());
            } else {
                data2.add(new ImageSubView.Builder(getContext()).url(bannerBean.getUrl()).gravity(ImageView.ScaleType.CENTER_CROP).duration(6000).build());
            }

        }

        if (data2 == null) {
            return;
        }
        // An empty list stops before sources and playback, leaving data2 empty so a later
        // initBanner(RetBean) call tries again.
        if (data2.size() == 0) {
            return;
        }
        hBanner2.sources(data2);
        hBanner2.setMyOnPageChangeListener(new HBanner.MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are one-based: position 1 highlights the first dot, and positions
                // outside 1..10 leave all dots normal.
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[i].setImageResource(R.drawable.icon_indicator_normal);
                }
                Log.e("TAg", "onPageSelected: "+position);

                if (position-1>=0 && position-1<imageViews.length){
                    imageViews[position-1].setImageResource(R.drawable.icon_indicator_selecter);
                }

            }

        });

        hBanner2.setMyClickListener(new HBanner.MyClickListener() {
            @Override
            public void onClick(int position) {
                Log.e("222", "onClick: "+position );
                // Position 0 and position size+1 are ignored; otherwise position n opens entry
                // n-1's event action with its URL via UIJump.
                if (position-1<0 || position-1==appactionsBeans.size()){
                    return;
                }
                BannerBean data = appactionsBeans.get(position - 1);
                UIJump.goToTarget(getContext(),data.getEvent().getAction(), data.getEvent().getParams().getUrl());
            }
        });


            // The first dot is shown and highlighted up front so the row starts on entry one.
            hBanner2.play(true);
            imageViews[0].setVisibility(View.VISIBLE);
            imageViews[0].setImageResource(R.drawable.icon_indicator_selecter);


    }

    /**
     * Skipped when initBanner has never run, as is the stop in pauseBanner.
     */
    public void destroyBanner() {
        if (hBanner2!=null){
            hBanner2.release();
        }
    }

    public void pauseBanner(){
        if (hBanner2!=null){
            hBanner2.stopPlay();
        }
    }

    public void onReasume() {

    }

    public void setFirstOrderDay(double surplusDay, int orderStatus) {
        // Status 5 keeps the current visibility, so the no-service image set by setDay stays in
        // place.
        tvSurplusDay.setText(formatDouble(surplusDay));
        if (orderStatus!=5){
            tvSurplusDay.setVisibility(View.VISIBLE);
            ivHomeNoService.setVisibility(View.GONE);

        }
    }

    public void setStoredCardDay(double day) {
        tvSurplusDay.setText(formatDouble(day));
    }

    public TextView getTvTransLateNow() {
        return tvTransLateNow;
    }

    public void hideType() {
        tvType.setVisibility(View.GONE);
    }

    /**
     * The same color resource goes to all four texts, and both buttons switch to gray icons.
     * setCompoundDrawables uses each drawable's bounds as given, so each bound is first set to the
     * drawable's minimum size.
     */
    public void setTextColor(int id) {
        tvSurplusDay.setTextColor(UIUtils.getColor(id));
        tvSurplusDayUnit.setTextColor(UIUtils.getColor(id));
        tvServiceChange.setTextColor(UIUtils.getColor(id));
        tvTransLateNow.setTextColor(UIUtils.getColor(id));
        Drawable serviceChangeDrawable = UIUtils.getDrawable(R.drawable.icon_change_service_gray);
        Drawable transLateDrawable = UIUtils.getDrawable(R.drawable.icon_recharge_gray);
        serviceChangeDrawable.setBounds(0, 0, serviceChangeDrawable.getMinimumWidth(), serviceChangeDrawable.getMinimumHeight());
        transLateDrawable.setBounds(0, 0, transLateDrawable.getMinimumWidth(), transLateDrawable.getMinimumHeight());
        tvServiceChange.setCompoundDrawables(null, serviceChangeDrawable, null, null);
        tvTransLateNow.setCompoundDrawables(null, transLateDrawable, null, null);
    }

    public void setStroedType(int type) {
        // Type 0 turns the unit label into a contact prompt with an icon above it and hides the
        // day count. Any other type restores the count and clears that icon. The category text is
        // hidden in both cases.
        if (type == 0) {

            tvSurplusDayUnit.setText("联系顾问");
            tvSurplusDay.setVisibility(GONE);
            tvType.setVisibility(GONE);
            Drawable up = UIUtils.getDrawable(R.drawable.icon_gray_im);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
            tvSurplusDayUnit.setCompoundDrawables(null, up, null, null);

        } else {
            tvSurplusDay.setVisibility(VISIBLE);
            tvType.setVisibility(GONE);
            tvSurplusDayUnit.setCompoundDrawables(null, null, null, null);

        }

    }

    /**
     * Forwards to the nested OnClickListener if one is set; otherwise the tap is dropped.
     */
    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClickListener(v);
        }
    }

    /**
     * Shares its simple name with View.OnClickListener, so setOnClickListener below takes this
     * nested type and is an overload, not the View method. Registering it does not make the whole
     * card clickable.
     */
    public interface OnClickListener {
        void onClickListener(View view);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(IndexInfoBean.RetBean retBean, Fragment fragment) {
        // The carousel is built before the order fields are read. The text, category and day
        // setters then run before the renew button state is set.
        initBanner(retBean);
        IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean notExpiredBean = retBean.getOrders().getOrder();
        setText(notExpiredBean, notExpiredBean.getSurplusDayTimeUnit());
        setType(notExpiredBean.getServiceCataName());
        setDay(notExpiredBean);
        setTransLateNowState(notExpiredBean.getOrderStatus(), retBean.isCanRenew());

    }

    public void starPlay() {
        // Playback restarts only when pages exist, and the banner's current position is then set
        // again.
        if (data2!=null&&data2.size()>0){
            if (hBanner2!=null&&bannerViewPager!=null){
                hBanner2.play(true);
                hBanner2.setPosition(hBanner2.getPosition());
            }
        }
    }
}
