/*
 * Shows a poster from a URL in a popup and shares it four ways. showDialog stores the URL and
 * starts a Glide bitmap load, whose result is kept in mPosterBitmap. onClick dispatches by view
 * id, and the WeChat, Moments and save actions refuse with a toast while that bitmap is still
 * null. WeChat sharing builds an image message with a scaled thumbnail and sends it through
 * BaseApp.api, and the link action copies the stored URL. Every action that completes, as well as
 * cancel or a tap on the gray backdrop, dismisses the popup.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that shows a poster and shares it: as a picture to a WeChat chat or to Moments, saved to
 * the album, or as its link copied to the clipboard.
 */
public class ShareDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * These fields are assigned by findViewById in the constructor, which also sends each view's
     * clicks to onClick.
     */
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
    @BindView(R.id.tv_share_pic)
    TextView tvSharePic;
    @BindView(R.id.tv_share_link)
    TextView tvShareLink;
    @BindView(R.id.cancel)
    TextView cancel;

    private Context mContext;
    private String mPosterUrl;
    /**
     * Null until the current poster has loaded; showDialog resets it, and the share and save
     * buttons check it before using it.
     */
    private Bitmap mPosterBitmap;

    public ShareDialog(Context context) {
        super(context);
        mContext = context;
        viewGray = findViewById(R.id.view_gray);
        pic = (ImageView) findViewById(R.id.pic);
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
        return createPopupById(R.layout.dialog_share_poster);
    }

    /**
     * Loads the poster. Until the picture has arrived the share and save buttons only say so.
     */
    public void showDialog(String posterUrl) {
        mPosterUrl = posterUrl;
        // Cleared so the buttons wait for this URL's picture instead of using the previous one.
        mPosterBitmap = null;
        viewGray.setVisibility(View.VISIBLE);
        layoutPic.setVisibility(View.VISIBLE);
        Glide.with(mContext).asBitmap().load(posterUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // This compares references: if showDialog is called again with a different String
                // object before this load finishes, mPosterUrl no longer matches and the late
                // bitmap is dropped.
                if (posterUrl != mPosterUrl) {
                    return;
                }
                mPosterBitmap = resource;
                pic.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wx) {
            sharePicture(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.tv_share_pyq) {
            sharePicture(SendMessageToWX.Req.WXSceneTimeline);
        } else if (id == R.id.tv_share_pic) {
            if (mPosterBitmap == null) {
                ToastUtil.showShort(mContext, "海报加载中，请稍后");
                return;
            }
            FileUtil.saveImage(mPosterBitmap);
            ToastUtil.showShort(mContext, "已保存到相册");
            dismiss();
        } else if (id == R.id.tv_share_link) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the poster URL itself as plain text, labelled "poster".
            clipboard.setPrimaryClip(ClipData.newPlainText("poster", mPosterUrl));
            ToastUtil.showShort(mContext, "链接已复制");
            dismiss();
        } else if (id == R.id.cancel || id == R.id.view_gray) {
            dismiss();
        }
    }

    private void sharePicture(int scene) {
        if (mPosterBitmap == null) {
            ToastUtil.showShort(mContext, "海报加载中，请稍后");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(mPosterBitmap));
        // The thumbnail is 120 pixels wide and keeps the poster's aspect ratio, in integer math: a
        // 750x1334 poster gives 120*1334/750 = 213. Math.max keeps the height at least 1 for very
        // wide posters (2000x10 gives 0 before the clamp), since createScaledBitmap rejects a zero
        // size.
        int thumbWidth = 120;
        int thumbHeight = Math.max(1, thumbWidth * mPosterBitmap.getHeight() / mPosterBitmap.getWidth());
        message.setThumbImage(Bitmap.createScaledBitmap(mPosterBitmap, thumbWidth, thumbHeight, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string tells this request apart from others sent to WeChat.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // A missing API object, or sendReq returning false, is reported with a toast; the popup
        // closes either way.
        if (BaseApp.api == null || !BaseApp.api.sendReq(req)) {
            ToastUtil.showShort(mContext, "分享失败，请确认已安装微信");
        }
        dismiss();
    }
}
