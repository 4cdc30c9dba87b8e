/*
 * Shows a share popup built from the dialog_share layout, with two share buttons and a cancel
 * button. showDialog stores the link, title, subtitle and picture address, then loads the picture
 * through Glide as a bitmap in the background. A tap on either share button hands the stored
 * values and the loaded bitmap to WXShare.shareUrl and dismisses the popup. Because the bitmap
 * arrives asynchronously, a share tapped before loading completes uses whatever bitmap an earlier
 * load left, or null.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.wxapi.WXShare;

import razerdp.basepopup.BasePopupWindow;

public class ShareUrlDialog extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.layout_pic)
    ScrollView layoutPic;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.cancel)
    TextView cancel;

    private Context mContext;

    /**
     * Holds the last bitmap Glide delivered; it is replaced on each completed load and passed as
     * the image of the shared link.
     */
    private Bitmap mPosterBitmap;

    private String url;
    private String picture;
    private String title;
    private String subtitle;

    public ShareUrlDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Fields are assigned here by findViewById, and all three buttons route their clicks to
     * onClick below.
     */
    private void init() {
        viewGray = findViewById(R.id.view_gray);
        pic = (ImageView) findViewById(R.id.pic);
        layoutPic = (ScrollView) findViewById(R.id.layout_pic);
        tvShareWx = (TextView) findViewById(R.id.tv_share_wx);
        tvSharePyq = (TextView) findViewById(R.id.tv_share_pyq);
        cancel = (TextView) findViewById(R.id.cancel);
        tvShareWx.setOnClickListener(this::onClick);
        tvSharePyq.setOnClickListener(this::onClick);
        cancel.setOnClickListener(this::onClick);
    }

    public void showDialog(String url, String title, String subtitle, String picture) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.picture = picture;
        // The gray overlay is shown and the picture area hidden on every call.
        viewGray.setVisibility(View.VISIBLE);
        layoutPic.setVisibility(View.GONE);

        Glide.with(mContext).asBitmap().load(picture).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mPosterBitmap = resource;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pic.getLayoutParams();
                // Scales the height to keep the bitmap's aspect ratio at a width of 355 dp; for
                // example, a 500x1000 bitmap gives dp2px(355)*1000/500, which is twice the pixel
                // width. Multiplying before dividing keeps integer precision.
                layoutParams.height = UIUtils.dp2px(355.0F) * resource.getHeight() / resource.getWidth();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The first argument to shareUrl is 0 here and 1 for tv_share_pyq; the meaning of each
            // value lies in WXShare.
            case R.id.tv_share_wx:
                WXShare.getInstance(mContext).shareUrl(0,getContext(),url,title,mPosterBitmap,subtitle);
                dismiss();
                break;
            case R.id.tv_share_pyq:
                WXShare.getInstance(mContext).shareUrl(1,getContext(),url,title,mPosterBitmap,subtitle);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_share);
    }
}
