/*
 * Shows a carousel of image and video pages built from a list of BannerBean entries, with a row of
 * up to ten dot indicators beneath it. After XML inflation, onFinishInflate collects the pager and
 * the indicator ImageViews. A caller then passes the entries to initBanner, which builds one page
 * per entry, wires page-change and click listeners, and starts playback. Both listeners treat
 * pager positions as one-based: position 1 highlights the first dot and opens the first entry's
 * target. gethBanner2 exposes the banner so the caller can control it after initBanner has run.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lake.banner.view.BannerViewPager;
import com.lake.hbanner.HBanner;
import com.lake.hbanner.ImageSubView;
import com.lake.hbanner.SubView;
import com.lake.hbanner.VideoSubView;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class CardYearBannerView extends RelativeLayout {

    BannerViewPager bannerViewPager;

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
     * Indicator dots in page order, where index i belongs to entry i, so only the first ten
     * entries get a dot.
     */
    private ImageView[] imageViews;

    HBanner hBanner2;

    private List<SubView> data2;

    public CardYearBannerView(Context context) {
        super(context);
    }

    public CardYearBannerView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CardYearBannerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the child lookups are skipped.
        if (isInEditMode())
            return;
        // Children exist only after inflation, so imageViews is filled here; initBanner reads it
        // and must not run before this.
        initView();
    }


    private void initView() {

        bannerViewPager = findViewById(R.id.banner_view_pager);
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

        imageViews = new ImageView[]{ivIndicator1, ivIndicator2, ivIndicator3, ivIndicator4, ivIndicator5, ivIndicator6, ivIndicator7, ivIndicator8, ivIndicator9, ivIndicator10};

    }

    public void initBanner(List<BannerBean> appactionsBeans) {

        hBanner2 = HBanner.create(bannerViewPager);
        data2 = new ArrayList<>();


        // Each entry becomes one page, and a dot is revealed for each of the first ten entries;
        // entries past the tenth still become pages, just without a dot.
        for (int i = 0; i < appactionsBeans.size(); i++) {
            if (i < imageViews.length) {
                imageViews[i].setVisibility(VISIBLE);
            }
            BannerBean bannerBean = appactionsBeans.get(i);
            // Type 2 yields a video page; every other type yields a center-cropped image page with
            // a duration of 6000.
            if (bannerBean.getType() == 2) {
                data2.add(new VideoSubView.Builder(getContext()).url(bannerBean.getUrl()).isSub(false).build());
            } else {
                data2.add(new ImageSubView.Builder(getContext()).url(bannerBean.getUrl()).gravity(ImageView.ScaleType.CENTER_CROP).duration(6000).build());
            }

        }
        hBanner2.sources(data2);
        hBanner2.setMyOnPageChangeListener(new HBanner.MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // All dots are reset first so at most one is highlighted; position 3, for example,
                // highlights imageViews[2], and positions outside 1..10 leave every dot normal.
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
                // n-1, whose event supplies the action and URL handed to UIJump.
                if (position-1<0 || position-1==appactionsBeans.size()){
                    return;
                }
                BannerBean data = appactionsBeans.get(position - 1);
                UIJump.goToTarget(getContext(),data.getEvent().getAction(), data.getEvent().getParams().getUrl());
            }
        });

        hBanner2.play(true);
        // The first dot is shown and highlighted up front so the row starts on entry one.
        imageViews[0].setVisibility(VISIBLE);
        imageViews[0].setImageResource(R.drawable.icon_indicator_selecter);


    }

    public HBanner gethBanner2() {
        return hBanner2;
    }
}
