/*
 * Shows one banner row of up to three slots over a background image. When the first data item's
 * resource type is "2", the first slot is a looping video player and the remaining items fill the
 * second and third images; otherwise every item is drawn as an image and the player is hidden.
 * setData must run before startPlay, stopPlay or showThumbImageView, because it stores the bean
 * and resourceType those methods read. Clicks on the player or an image open the matching item's
 * target through UIJump, while the root layout opens the bean's own target. A LifecycleOwner can
 * register the view, though its pause and resume callbacks only log.
 */
package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;
import com.fennovel.portalapp.mvp.ui.widget.InterceptRelativeLayout;

import java.util.List;

public class BrandNewWindowsThree1 extends LinearLayout implements LifecycleObserver, View.OnClickListener {

    private static final String TAG = "BrandNewWindowsThree1";
    private StandardGSYVideoPlayer homeBannerPlayer;
    private Context mContext;
    private ImageView ivPic1;
    private ImageView ivPic2;
    private ImageView ivPic3;
    private LinearLayout llRoot;
    private InterceptRelativeLayout rl1;
    /**
     * Bean from the last setData, kept so onClick can resolve each item's target after binding.
     */
    private NewMemberHeadBean.RetBean.StrBean itemsBean;
    /**
     * Resource type of the first data item; "2" marks it as video and gates every playback method.
     */
    private String resourceType;
    private int brandNewWindowsThreeIndex;
    /**
     * First data item as last given to initVideo; showThumbImageView reloads its poster from here.
     */
    private NewMemberHeadBean.RetBean.StrBean.DataBean dataBean;
    /**
     * Slot order matters: data item i is drawn into ivs[i], so the list can hold at most three
     * items.
     */
    private ImageView[] ivs;

    public BrandNewWindowsThree1(Context context) {
        this(context, null);
    }

    public BrandNewWindowsThree1( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandNewWindowsThree1( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView( Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_brand_new_window_pics1, this);
        homeBannerPlayer = findViewById(R.id.home_banner_player);
        ivPic1 = findViewById(R.id.iv_pic1);
        ivPic2 = findViewById(R.id.iv_pic2);
        ivPic3 = findViewById(R.id.iv_pic3);
        llRoot = findViewById(R.id.ll_root);
        rl1 = findViewById(R.id.rl1);
        rl1.setIntercept(true);

        homeBannerPlayer.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);
        llRoot.setOnClickListener(this);
        rl1.setOnClickListener(this);

        ivs = new ImageView[]{ivPic1, ivPic2, ivPic3};

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivPic2.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ivPic3.getLayoutParams();

    }

    /**
     * The data list must hold at least one item, and its first item decides between the video and
     * image layouts. brandNewWindowsThreeIndex is only used to tag log lines.
     */
    public void setData(NewMemberHeadBean.RetBean.StrBean bean, int brandNewWindowsThreeIndex) {
        itemsBean = bean;
        this.brandNewWindowsThreeIndex = brandNewWindowsThreeIndex;
        List<NewMemberHeadBean.RetBean.StrBean.DataBean> data = bean.getData();
        resourceType = bean.getData().get(0).getResourceType();

        // The background goes onto the root LinearLayout, which is not an ImageView, so a
        // CustomTarget receives the drawable; onLoadCleared leaves the last background in place.
        Glide.with(getContext()).load(bean.getStyle().getBackgroundImage()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                llRoot.setBackground(resource);
            }

            @Override
            public void onLoadCleared( Drawable placeholder) {
            }
        });

        if (resourceType.equals("2")) {//第0项是视频，在视频控件进行加载
            homeBannerPlayer.setVisibility(View.VISIBLE);
            // The loop starts at 1 because item 0 plays in the video player: with three items,
            // items 1 and 2 load into ivPic2 and ivPic3, and ivPic1 stays unloaded.
            for (int i = 1; i < data.size(); i++) {
                Glide.with(getContext()).load(data.get(i).getImgUrl()).into(ivs[i]);
            }
        } else {
            homeBannerPlayer.setVisibility(View.GONE);
            // In image mode item i goes to ivs[i], so a list of two items leaves ivPic3 empty.
            for (int i = 0; i < data.size(); i++) {
                Glide.with(getContext()).load(data.get(i).getImgUrl()).into(ivs[i]);
            }
        }

        // This runs in both modes, so the player is prepared with item 0's video URL and poster
        // even while it is hidden.
        initVideo(bean.getData().get(0));
    }

    /**
     * 视频，图片加载
     */
    public void initVideo( NewMemberHeadBean.RetBean.StrBean.DataBean bean) {
        dataBean = bean;
        //设置播放url
        homeBannerPlayer.setUp(bean.getVideoUrl(), true, null);
        //失去音频焦点时不释放播放器
        homeBannerPlayer.setReleaseWhenLossAudio(false);
        //设置暂停时是否显示图片
        homeBannerPlayer.setShowPauseCover(true);

        // A new ImageView is built on each call and handed to the player as its cover. Glide fills
        // it asynchronously, showing the default banner image until the poster loads, or in its
        // place if the load fails.
        ImageView imageView = new ImageView(getContext());
        //设置缩放属性
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(getContext())
                .load(bean.getPoster())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_banner_default)
                .error(R.drawable.img_banner_default)
                .into(imageView);
        Log.e(TAG, "initVideo: getPoster:"+bean.getPoster() );
        //增加封面
        homeBannerPlayer.setThumbImageView(imageView);

    }

    //播放
    public void startPlay() {
        // resourceType is read before the null check, so setData must have run first; in image
        // mode this method does nothing.
        if (resourceType.equals("2") && homeBannerPlayer != null) {
            homeBannerPlayer.setVisibility(View.VISIBLE);
            homeBannerPlayer.setLooping(true);

            homeBannerPlayer.startPlayLogic();
            Log.e(TAG, "startPlay: " + brandNewWindowsThreeIndex);
        }
    }

    //停止播放
    public void stopPlay() {
        if (resourceType.equals("2") && homeBannerPlayer != null) {
            // Only acts in video mode, with the same setData precondition as startPlay.
            homeBannerPlayer.onVideoReset();
            Log.e(TAG, "stopPlay: " + brandNewWindowsThreeIndex);
        }
    }

    //展示封面图
    public void showThumbImageView() {
        // Needs a data item bound by initVideo and video mode. It swaps in a freshly loaded poster
        // cover and then stops playback through stopPlay.
        if (homeBannerPlayer != null && dataBean != null && resourceType.equals("2")) {
            ImageView imageView = new ImageView(getContext());
            //设置缩放属性
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(getContext())
                    .load(dataBean.getPoster())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.img_banner_default)
                    .error(R.drawable.img_banner_default)
                    .into(imageView);
            Log.e(TAG, "initVideo: getPoster:"+dataBean.getPoster() );
            //增加封面
            homeBannerPlayer.setThumbImageView(imageView);
            stopPlay();
        }
    }

    /**
     * Registers this view on the owner's lifecycle so the annotated onPause and onResume run with
     * it; both only log.
     */
    public void addLifecycleObserver( LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e(TAG, "ON_PAUSE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.e(TAG, "ON_RESUME");
    }

    @Override
    public void onClick( View v) {
        // The player, ivPic1 and rl1 open item 0, ivPic2 opens item 1 and ivPic3 opens item 2,
        // while the root layout opens the bean-level target. Each case indexes the data list
        // directly, so a tap on ivPic3 needs three items.
        switch (v.getId()) {
            case R.id.home_banner_player:
                Log.e(TAG, "onClick: home_banner_player ");
                UIJump.handleTargetBean(getContext(), itemsBean.getData().get(0).getTarget());
                break;
            case R.id.iv_pic1:
                Log.e(TAG, "onClick: iv1 ");
                UIJump.handleTargetBean(getContext(), itemsBean.getData().get(0).getTarget());
                break;
            case R.id.iv_pic2:
                Log.e(TAG, "onClick: iv2 ");
                UIJump.handleTargetBean(getContext(), itemsBean.getData().get(1).getTarget());
                break;
            case R.id.iv_pic3:
                Log.e(TAG, "onClick: iv3 ");
                UIJump.handleTargetBean(getContext(), itemsBean.getData().get(2).getTarget());
                break;
            case R.id.ll_root:
                Log.e(TAG, "onClick: llroot ");
                UIJump.handleTargetBean(getContext(), itemsBean.getTarget());
                break;
            case R.id.rl1:
                Log.e(TAG, "onClick: rl1 ");
                UIJump.handleTargetBean(getContext(), itemsBean.getData().get(0).getTarget());
                break;
            default:
        }
    }

    /**
     * Returns the bean from the last setData, or null before any call.
     */
    public NewMemberHeadBean.RetBean.StrBean getItemsBean() {
        return itemsBean;
    }
}
