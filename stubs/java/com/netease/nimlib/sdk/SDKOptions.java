// Stand-in for the NetEase NIM SDK's SDKOptions (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public UserInfoProvider userInfoProvider;
    public MessageNotifierCustomization messageNotifierCustomization;
    /** Directory for the SDK's files (images, audio, logs). */
    public String sdkStorageRootPath;
    /** Load attachments of received messages at once. */
    public boolean preloadAttach;
    public MixPushConfig mixPushConfig;
}
