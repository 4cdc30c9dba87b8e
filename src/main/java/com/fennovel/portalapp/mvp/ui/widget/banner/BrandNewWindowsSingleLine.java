/*
 * A horizontal strip of up to four tappable images driven by a list of data beans. initView
 * inflates the layout and hides all four slots. setData stores the list, hides the slots it does
 * not fill, and after a 300 ms delay shows and loads the filled slots with Glide and sets their
 * margins from the style. The stored list is shared with onClick, which maps a tapped slot to the
 * bean at the same index and hands its target to UIJump, so setData must run before any tap.
 * addLifecycleObserver ties onPause and onResume to a lifecycle owner.
 */
package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class BrandNewWindowsSingleLine extends LinearLayout       implements LifecycleObserver, OnClickListener {
    private Context mContext;
    private static final String TAG = "BrandNewBanner";

    /**
     * Index i of ivs, layoutParams and data all describe the same slot, so the three arrays must
     * stay in the same order.
     */
    private List<BannerBean> bannerBeans;
    private HomeBannerAdapter homeBannerAdapter;
    private BannerVideoManager mBannerVideoManager;
    private ImageView ivSinglePic1, ivSinglePic2, ivSinglePic3, ivSinglePic4;
    private ImageView[] ivs;
    private LinearLayout llRoot;
    private LinearLayout.LayoutParams[] layoutParams;
    private List<NewMemberHeadBean.RetBean.StrBean.DataBean> data;

    public BrandNewWindowsSingleLine(Context context) {
        this(context, null);
    }

    public BrandNewWindowsSingleLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandNewWindowsSingleLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        mContext = context;

        LayoutInflater.from(context)
                .inflate(R.layout.layout_brand_new_single_line_pics, this);

        ivSinglePic1 = (ImageView) findViewById(R.id.iv_single_pic1);
        ivSinglePic2 = (ImageView) findViewById(R.id.iv_single_pic2);
        ivSinglePic3 = (ImageView) findViewById(R.id.iv_single_pic3);
        ivSinglePic4 = (ImageView) findViewById(R.id.iv_single_pic4);


        ivSinglePic1.setOnClickListener(this);
        ivSinglePic2.setOnClickListener(this);
        ivSinglePic3.setOnClickListener(this);
        ivSinglePic4.setOnClickListener(this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        ivs = new ImageView[]{ivSinglePic1, ivSinglePic2, ivSinglePic3, ivSinglePic4};


        // These are the params objects the inflated views already hold, so setMargin edits them in
        // place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSinglePic1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivSinglePic2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivSinglePic3.getLayoutParams();
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivSinglePic4.getLayoutParams();

        this.layoutParams = new LinearLayout.LayoutParams[]{layoutParams,
                layoutParams2, layoutParams3, layoutParams4};
        // Every slot starts hidden, so nothing shows until setData's delayed runnable makes the
        // filled slots visible.
        for (int i = 0; i < ivs.length; i++) {
            ivs[i].setVisibility(GONE);
        }
    }


    /**
     * The list is kept in the field so onClick can read it later, and the hiding loop runs at
     * once. For example, two beans hide slots 2 and 3 immediately, while slots 0 and 1 wait for
     * the delayed runnable.
     */
    public void setData(NewMemberHeadBean.RetBean.StrBean itemsBean) {
        data = itemsBean.getData();
        for (int i = data.size(); i < ivs.length; i++) {
            ivs[i].setVisibility(GONE);
        }

        // The runnable captures itemsBean but reads the data field when it runs. If setData is
        // called twice within 300 ms, both runnables use the newer list.
        llRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                int paddingLeft = itemsBean.getStyle().getPaddingLeft();
                int paddingTop = itemsBean.getStyle().getPaddingTop();
                int paddingRight = itemsBean.getStyle().getPaddingRight();
                int paddingBottom = itemsBean.getStyle().getPaddingBottom();
                // Only slots below data.size() are shown and loaded, which matches the slots left
                // alone by the hiding loop above.
                for (int i = 0; i < data.size(); i++) {
                    ivs[i].setVisibility(VISIBLE);
                    NewMemberHeadBean.RetBean.StrBean.DataBean dataBean = data.get(i);
                    Glide.with(getContext()).asBitmap()
                            .load(dataBean.getImgUrl())
                            .fitCenter()
                            .into(ivs[i]);
                    // The style's left and top values feed all four margins. For example,
                    // paddingLeft 8 and paddingTop 4 give left 8, top 8, right 8 and bottom 4
                    // before dp2px. paddingRight and paddingBottom are only logged.
                    setMargin(layoutParams[i], paddingLeft, paddingTop + paddingTop, paddingLeft, paddingTop);

                }

                Log.e(TAG, "setData: paddingLeft:" + paddingLeft + " paddingTop" + paddingTop + " paddingRight:" + paddingRight + "  " + "bottom" + paddingBottom);
            }
        }, 300);
    }

    /**
     * Both dimensions are set to wrap the image, and each margin passes through UIUtils.dp2px
     * before it is stored.
     */
    private void setMargin(LinearLayout.LayoutParams layoutParams, int left, int top, int right, int bottom) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        layoutParams.leftMargin = UIUtils.dp2px(left);
        layoutParams.topMargin = UIUtils.dp2px(top);
        layoutParams.rightMargin = UIUtils.dp2px(right);
        layoutParams.bottomMargin = UIUtils.dp2px(bottom);
    }

    /**
     * The lifecycle owner calls onPause and onResume only after this registration.
     */
    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 视频在后台运行,不进行播放
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e(TAG, "ON_PAUSE");
        // The call is forwarded only when a video manager is set; otherwise only the log line
        // runs.
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onPause();
        }
    }

    /**
     * 视频在前台运行,进行播放
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.e(TAG, "ON_RESUME");
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onResume();
        }
    }

    @Override
    public void onClick(View v) {
        // Each image id maps to the bean at the same index. Only slots below data.size() are made
        // visible, so only those images show to be tapped.
        switch (v.getId()) {
            case R.id.iv_single_pic1:
                // 点击跳转
                NewMemberHeadBean.RetBean.StrBean.DataBean dataBean = data.get(0);
                UIJump.handleTargetBean(getContext(),dataBean.getTarget());

                break;
            case R.id.iv_single_pic2:
                dataBean = data.get(1);
                UIJump.handleTargetBean(getContext(),dataBean.getTarget());
                break;
            case R.id.iv_single_pic3:
                dataBean = data.get(2);
                UIJump.handleTargetBean(getContext(),dataBean.getTarget());

                break;
            case R.id.iv_single_pic4:
                dataBean = data.get(3);
                UIJump.handleTargetBean(getContext(),dataBean.getTarget());

                break;
        }
    }

}
