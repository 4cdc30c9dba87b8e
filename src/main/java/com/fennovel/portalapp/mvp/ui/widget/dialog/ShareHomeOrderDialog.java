/*
 * Shares an order's page from a popup built around its share target (url, title, subtitle,
 * picture). setData resets the previous state, cancels any earlier Glide load and starts loading
 * the picture into a zoomable SubsamplingScaleImageView, keeping the bitmap in mPictureBitmap.
 * onClick dispatches by view id. The chat and Moments buttons hand the URL, title, subtitle and
 * current bitmap to WXShare.shareUrl. Saving needs the loaded bitmap, and copying the link needs a
 * non-empty URL.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.wxapi.WXShare;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup for sharing an order: its long order picture is shown zoomable, the order page goes to a
 * WeChat chat or Moments as a link card (title, subtitle, the picture as thumbnail), the picture
 * can be saved to the album and the link copied.
 */
public class ShareHomeOrderDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * Assigned by findViewById in the constructor, which also routes each view's clicks to
     * onClick.
     */
    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.pic)
    SubsamplingScaleImageView pic;
    @BindView(R.id.layout_pic)
    ScrollView layoutPic;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share_pic)
    TextView tvSharePic;
    @BindView(R.id.tv_share_link)
    TextView tvShareLink;
    @BindView(R.id.cancel)
    TextView cancel;

    private Context mContext;
    private TargetBean.MapParamBean mData;
    private Bitmap mPictureBitmap;
    /**
     * The target of the load in progress; onResourceReady compares itself against it, so only the
     * latest setData call can set the picture.
     */
    private CustomTarget<Bitmap> mPictureTarget;

    public ShareHomeOrderDialog(Context context) {
        super(context);
        mContext = context;
        viewGray = findViewById(R.id.view_gray);
        pic = (SubsamplingScaleImageView) findViewById(R.id.pic);
        layoutPic = (ScrollView) findViewById(R.id.layout_pic);
        tvShareWx = (TextView) findViewById(R.id.tv_share_wx);
        tvSharePyq = (TextView) findViewById(R.id.tv_share_pyq);
        tvSharePic = (TextView) findViewById(R.id.tv_share_pic);
        tvShareLink = (TextView) findViewById(R.id.tv_share_link);
        cancel = (TextView) findViewById(R.id.cancel);
        viewGray.setOnClickListener(this);
        tvShareWx.setOnClickListener(this);
        tvSharePyq.setOnClickListener(this);
        tvSharePic.setOnClickListener(this);
        tvShareLink.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_share_home_order);
    }

    /**
     * Takes url, title, subtitle and picture from the order's share target and starts loading the
     * picture.
     */
    public void setData(TargetBean.MapParamBean data) {
        mData = data;
        mPictureBitmap = null;
        // Releases the previous order's image so it is not shown while the new picture loads.
        pic.recycle();
        if (mPictureTarget != null) {
            // Clearing the old target through Glide cancels its request. Nulling the field makes
            // any late callback from it fail the identity check in onResourceReady.
            Glide.with(mContext).clear(mPictureTarget);
            mPictureTarget = null;
        }
        viewGray.setVisibility(View.VISIBLE);
        layoutPic.setVisibility(View.VISIBLE);
        // With no picture URL nothing loads, so mPictureBitmap stays null: save then refuses,
        // while the WeChat buttons still pass null as the bitmap.
        if (data == null || TextUtils.isEmpty(data.getPicture())) {
            return;
        }
        mPictureTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A target replaced by a later setData call drops its result here.
                if (this != mPictureTarget) {
                    return;
                }
                mPictureBitmap = resource;
                // cachedBitmap tells the view not to recycle this bitmap when it is done with it;
                // the bitmap is also held in mPictureBitmap for saving and sharing.
                pic.setImage(ImageSource.cachedBitmap(resource));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // Set before into(): a picture in Glide's memory cache arrives inside that call.
        Glide.with(mContext).asBitmap().load(data.getPicture()).into(mPictureTarget);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wx || id == R.id.tv_share_pyq) {
            // Both WeChat buttons need a non-empty URL; the picture is optional here and may still
            // be null when shared.
            if (mData == null || TextUtils.isEmpty(mData.getUrl())) {
                ToastUtil.showShort(mContext, "暂无可分享的内容");
                return;
            }
            // Scene 0 is a chat and 1 is Moments, matching the WeChat SDK's WXSceneSession and
            // WXSceneTimeline values.
            int scene = id == R.id.tv_share_wx ? 0 : 1;
            WXShare.getInstance(mContext).shareUrl(scene, getContext(), mData.getUrl(), mData.getTitle(), mPictureBitmap, mData.getSubtitle());
            dismiss();
        } else if (id == R.id.tv_share_pic) {
            if (mPictureBitmap == null) {
                ToastUtil.showShort(mContext, "图片加载中，请稍后");
                return;
            }
            FileUtil.saveImage(mPictureBitmap);
            ToastUtil.showShort(mContext, "已保存到相册");
            dismiss();
        } else if (id == R.id.tv_share_link) {
            if (mData == null || TextUtils.isEmpty(mData.getUrl())) {
                ToastUtil.showShort(mContext, "暂无可分享的内容");
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the order URL as plain text labelled "order".
            clipboard.setPrimaryClip(ClipData.newPlainText("order", mData.getUrl()));
            ToastUtil.showShort(mContext, "链接已复制");
            dismiss();
        } else if (id == R.id.cancel || id == R.id.view_gray) {
            dismiss();
        }
    }
}
