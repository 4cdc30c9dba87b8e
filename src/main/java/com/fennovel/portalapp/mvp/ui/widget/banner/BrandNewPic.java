/*
 * Shows the first item of a content block as a single image, with vertical margins taken from the
 * block's style. A click on the image opens the item's target through UIJump. The constructor
 * inflates the layout and finds the image view, and setData fills it in with Glide. The lifecycle
 * handlers only log.
 */
package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;
import com.fennovel.portalapp.mvp.ui.adapter.banner.HomeBannerAdapter;

import java.util.List;

public class BrandNewPic extends LinearLayout implements LifecycleObserver {

    private static final String TAG = "BrandNewPic";
    private Context mContext;
    private ImageView imageView;
    private List<BannerBean> bannerBeans;

    private HomeBannerAdapter homeBannerAdapter;
    private BannerVideoManager mBannerVideoManager;


    public BrandNewPic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BrandNewPic(Context context) {
        this(context, null);
    }

    public BrandNewPic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mContext = context;
        View.inflate(context, R.layout.layout_brand_new_single_pic, this);
        imageView = findViewById(R.id.iv);
    }


    /**
     * itemsBean, its data list and its style must be non-null, and the list must be non-empty,
     * because element 0 is read without any check. Items after the first are ignored.
     */
    public void setData(NewMemberHeadBean.RetBean.StrBean itemsBean) {
        List<NewMemberHeadBean.RetBean.StrBean.DataBean> data = itemsBean.getData();

        NewMemberHeadBean.RetBean.StrBean.DataBean dataBean = data.get(0);
        Glide.with(getContext()).load(dataBean.getImgUrl()).into(imageView);
        // The cast only succeeds if the image's parent in the inflated layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // Both margins take the style's top padding value, converted from dp to pixels.
        layoutParams.topMargin = UIUtils.dp2px(itemsBean.getStyle().getPaddingTop());
        layoutParams.bottomMargin = UIUtils.dp2px(itemsBean.getStyle().getPaddingTop());

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first element is read again from the captured list at click time, so a later
                // change to that list changes where the click goes.
                UIJump.handleTargetBean(getContext(), data.get(0).getTarget());
            }
        });
    }

    /**
     * Registration lets the owner's pause and resume reach the handlers below.
     */
    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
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
}
