/*
 * Shows a non-looping gallery of image and video items, with paging and video playback driven by a
 * separate video manager. The manager also follows a lifecycle owner's pause and resume.
 * Construction inflates the layout and wires the banner, adapter and manager to the one shared
 * list in bannerBeans. setData later refills that list in place, but only when the set of display
 * URLs has changed. Pause and resume reach the manager only after addLifecycleObserver has been
 * called.
 */
package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.adapter.banner.BrandNewBannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BrandNewBanner extends LinearLayout implements LifecycleObserver {

    private static final String TAG = "BrandNewBanner";
    private Context mContext;
    private ChangeBanner homeBannerView;
    /**
     * The same list instance is handed to the adapter and the video manager, so it is only ever
     * cleared and refilled, never reassigned. That way all three keep reading the same items.
     */
    private List<NewMemberHeadBean.RetBean.StrBean.DataBean> bannerBeans;
    private BrandNewBannerAdapter homeBannerAdapter;
    private BrandNewBannerVideoManager mBannerVideoManager;


    /**
     * Every constructor chains to this one, so initView runs exactly once per instance.
     */
    public BrandNewBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BrandNewBanner(Context context) {
        this(context, null);
    }

    public BrandNewBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_brand_new_banner, this);
        homeBannerView = findViewById(R.id.home_banner);
        initBanner();
    }

    private void initBanner() {

        bannerBeans = new ArrayList<>();
        homeBannerAdapter = new BrandNewBannerAdapter(getContext(), bannerBeans);
        //关闭自动循环轮播
        homeBannerView.isAutoLoop(false);
        // setAdapter returns the banner itself, which lets the indicator settings chain onto it.
        homeBannerView.setAdapter(homeBannerAdapter)
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

        //类似画廊的效果
        homeBannerView.setBannerGalleryEffect(10, 10);
        //绑定VideoManager和banner
        mBannerVideoManager = new BrandNewBannerVideoManager(getContext(), homeBannerView, homeBannerAdapter, bannerBeans);
        //翻页间隔5s
        mBannerVideoManager.setPageChangeMillis(5000);
        //视频加载等待500ms
        mBannerVideoManager.setVideoPlayLoadWait(500);

        // The clicked item is looked up through the adapter by position rather than taken from the
        // data argument, and its target is routed through UIJump.
        homeBannerView.setOnBannerListener((OnBannerListener<NewMemberHeadBean.RetBean.StrBean.DataBean>) (data, position) -> {
            TargetBean target = homeBannerAdapter.getData(position).getTarget();
            UIJump.handleTargetBean(getContext(), target);
        });
    }

    public void setData(NewMemberHeadBean.RetBean.StrBean itemsBean) {
        // The work is deferred 300 ms on the banner's message queue. Because the null checks run
        // inside the runnable, a null argument just makes the delayed task do nothing.
        homeBannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (itemsBean == null || itemsBean.getData() == null) {
                    return;
                }
                if (homeBannerAdapter != null && mBannerVideoManager != null) {
                    //检查是否需要更新数据
                    List<String> oldBeansUrls = new ArrayList<>();
                    List<String> newBeansUrls = new ArrayList<>();
                    // Video items, with resource type "2", are keyed by their poster URL and all
                    // other items by their image URL. The same rule builds both lists so they can
                    // be compared.
                    for (NewMemberHeadBean.RetBean.StrBean.DataBean bannerBean : bannerBeans) {
                        String url;
                        if (bannerBean.getResourceType().equals("2")) {
                            url = bannerBean.getPoster();
                        } else {
                            url = bannerBean.getImgUrl();
                        }
                        oldBeansUrls.add(url);
                    }

                    for (NewMemberHeadBean.RetBean.StrBean.DataBean datum : itemsBean.getData()) {
                        String url;
                        if (datum.getResourceType().equals("2")) {
                            url = datum.getPoster();
                        } else {
                            url = datum.getImgUrl();
                        }
                        newBeansUrls.add(url);
                    }

                    // The check is set-like, so order and duplicates are ignored. For example, old
                    // [a,b] against new [b,a] refreshes nothing, and old [a,a,b] against new [a,b]
                    // also refreshes nothing. Old [a] against new [a,c] triggers a refresh.
                    if (!newBeansUrls.containsAll(oldBeansUrls) || !oldBeansUrls.containsAll(newBeansUrls)) {
                        //需要更新数据
                        mBannerVideoManager.stopBeforeChangeResource();
                        bannerBeans.clear();
                        bannerBeans.addAll(itemsBean.getData());
                        homeBannerAdapter.notifyDataSetChanged();
                        mBannerVideoManager.startAlterChangeResource();
                    }
                }
            }
        }, 300);
    }

    /**
     * Without this registration the pause and resume handlers below are never invoked.
     */
    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e(TAG, "ON_PAUSE");
        //暂停视频轮播
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onPause();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.e(TAG, "ON_RESUME");
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onResume();
        }
    }
}
