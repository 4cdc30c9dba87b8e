package com.fennovel.portalapp.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.fennovel.portalapp.app.base.BaseApp;

import java.io.ByteArrayOutputStream;

/**
 * Sharing to WeChat and opening a WeChat mini program, through the app's registered
 * {@link BaseApp#api}.
 */
public class WXShare {

    /**
     * Scene values the callers pass: 0 = a chat, 1 = Moments.
     */
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    /**
     * Side of the square thumbnail sent with a link (WeChat limits thumbnails to 32 KB).
     */
    private static final int THUMB_SIZE = 120;

    private static WXShare instance;

    private final Context context;

    private WXShare(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WXShare getInstance(Context context) {
        if (instance == null) {
            instance = new WXShare(context);
        }
        return instance;
    }

    /**
     * Shares a web link card. scene 1 posts to Moments, anything else sends to a chat. thumb may
     * be null.
     */
    public void shareUrl(int scene, Context context, String url, String title, Bitmap thumb, String description) {
        IWXAPI api = readyApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = toThumbData(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == SCENE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Opens the released mini program userName (its original id) at page path.
     */
    public void openXCX(Context context, String path, String userName) {
        IWXAPI api = readyApi(context);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * The registered API when WeChat can take a request; otherwise tells the user and gives null.
     */
    private IWXAPI readyApi(Context context) {
        IWXAPI api = BaseApp.api;
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(context != null ? context : this.context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return null;
        }
        return api;
    }

    private static byte[] toThumbData(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return out.toByteArray();
    }
}
