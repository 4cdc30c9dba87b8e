/*
 * Shows three images in front of a background image, all described by a single style bean.
 * initView inflates the layout, collects the views, and gives the first image its own tap handler
 * that pauses or resumes a GIF. setData loads the style's background into the root through a
 * custom Glide target and loads the first three beans into the three images. It also sets the
 * first image's margins from its bean and pads the root from the style. The other taps and the
 * lifecycle callbacks only write log lines.
 */
package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;

import java.util.List;

public class BrandNewWindowsThree extends LinearLayout       implements LifecycleObserver, OnClickListener {
    private Context mContext;
    private static final String TAG = "BrandNewBanner";

    private ImageView ivPic1, ivPic2, ivPic3;
    private View line1;
    private LinearLayout llCenter, llRootRight, llRoot;
    /**
     * ivs and layoutParams are index-aligned with the first, second and third images.
     */
    private ImageView[] ivs;
    private LinearLayout.LayoutParams[] layoutParams;

    public BrandNewWindowsThree(Context context) {
        this(context, null);
    }

    public BrandNewWindowsThree(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandNewWindowsThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        mContext = context;

        LayoutInflater.from(context)
                .inflate(R.layout.layout_brand_new_window_pics, this);

        ivPic1 = (ImageView) findViewById(R.id.iv_pic1);
        ivPic2 = (ImageView) findViewById(R.id.iv_pic2);
        ivPic3 = (ImageView) findViewById(R.id.iv_pic3);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        line1 = (View) findViewById(R.id.line1);


        ivPic1.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);
        // The root is also a click source, so taps that land outside the images reach onClick with
        // the root's id.
        llRoot.setOnClickListener(this);
        llRootRight = (LinearLayout) findViewById(R.id.ll_root_right);
        llCenter = (LinearLayout) findViewById(R.id.ll_center);
        ivs = new ImageView[]{ivPic1, ivPic2, ivPic3};
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivPic1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivPic2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivPic3.getLayoutParams();
        layoutParams = new LinearLayout.LayoutParams[]{layoutParams1, layoutParams2, layoutParams3
        };

        // 点击第一张图时切换 GIF 的播放与暂停
        ivPic1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle only acts when Glide has put a GifDrawable into the view. A still
                // image ignores the tap.
                if (ivPic1.getDrawable() instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) ivPic1.getDrawable();
                    if (drawable.isRunning()) {
                        drawable.stop();
                    } else {
                        drawable.start();
                    }
                }

            }
        });
    }

    /**
     * The data list must hold at least three beans, because indices 0, 1 and 2 are read with no
     * size check.
     */
    public void setData(NewMemberHeadBean.RetBean.StrBean itemsBean) {
        List<NewMemberHeadBean.RetBean.StrBean.DataBean> data = itemsBean.getData();
        // A CustomTarget is used because the image becomes the root's background instead of going
        // into an ImageView. onLoadCleared leaves the current background unchanged.
        Glide.with(getContext()).load(itemsBean.getStyle().getBackgroundImage()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                llRoot.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        NewMemberHeadBean.RetBean.StrBean.DataBean dataBean = data.get(0);
        Glide.with(getContext()).load(dataBean.getImgUrl()).into(ivs[0]);
        // Only the first image gets margins from its own bean. The other two keep their layout
        // margins.
        setMargin((LinearLayout.LayoutParams) ivPic1.getLayoutParams(),
                dataBean.getPaddingLeft(), dataBean.getPaddingTop()
                , dataBean.getPaddingRight(), dataBean.getPaddingBottom(), dataBean.getTop()
        );

        dataBean = data.get(1);
        Glide.with(getContext()).load(dataBean.getImgUrl()).into(ivs[1]);
        dataBean = data.get(2);
        Glide.with(getContext()).load(dataBean.getImgUrl()).into(ivs[2]);


        // The right padding reuses paddingLeft and the bottom reuses paddingTop, so the padding is
        // symmetric. For example, style left 10 and top 6 give 10, 6, 10, 6 before dp2px.
        llRoot.setPadding(UIUtils.dp2px(itemsBean.getStyle().getPaddingLeft()),
                        UIUtils.dp2px(itemsBean.getStyle().getPaddingTop()),
                        UIUtils.dp2px(itemsBean.getStyle().getPaddingLeft()),
                        UIUtils.dp2px(itemsBean.getStyle().getPaddingTop())
        );

    }

    /**
     * Each margin passes through UIUtils.dp2px and is written straight into the params object the
     * view already holds. The pixel results are then logged.
     */
    private void setMargin(LinearLayout.LayoutParams layoutParams, int left, int top, int right, int bottom, int top1) {
        int leftMargin = UIUtils.dp2px(left);
        layoutParams.leftMargin = leftMargin;
        int topMargin = UIUtils.dp2px(top);
        layoutParams.topMargin = topMargin;
        int rightMargin = UIUtils.dp2px(right);
        layoutParams.rightMargin = rightMargin;
        int bottomMargin = UIUtils.dp2px(bottom);
        layoutParams.bottomMargin = bottomMargin;
        Log.e(TAG, "setMargin: leftMargin:" + leftMargin + "  topMargin:" + topMargin + "  rightMargin:" + rightMargin
                + "  bottomMargin:" + bottomMargin);
    }

    /**
     * Applies the four values through UIUtils.dp2px as the image's own padding, not its margins.
     */
    private void setPadding(ImageView ivPic1, int left, int top, int right, int bottom, int top1) {
        ivPic1.setPadding(UIUtils.dp2px(left),
                UIUtils.dp2px(top)
                ,
                UIUtils.dp2px(right)
                ,
                UIUtils.dp2px(bottom)
        );
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Runs on the owner's ON_PAUSE once addLifecycleObserver has registered this view, and only
     * logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e(TAG, "ON_PAUSE");

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.e(TAG, "ON_RESUME");

    }

    @Override
    public void onClick(View v) {
        // Each branch only logs which view was tapped. It opens nothing and changes no state.
        switch (v.getId()) {
            case R.id.ll_root:
                Log.e(TAG, "onClick: llroot ");
                break;
            case R.id.iv_pic1:
                Log.e(TAG, "onClick: iv1 ");
                break;
            case R.id.iv_pic2:
                Log.e(TAG, "onClick: iv2 ");
                break;
            case R.id.iv_pic3:
                Log.e(TAG, "onClick: iv3 ");
                break;
        }
    }

}
