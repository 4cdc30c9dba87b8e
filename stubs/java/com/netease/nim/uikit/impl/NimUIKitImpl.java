// Stand-in for NIM UIKit's NimUIKitImpl (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.EventBusMessage;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.MsgRevokeFilter;
import com.netease.nim.uikit.api.model.session.SessionMoreAction;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ImEventBusTags;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.simple.eventbus.EventBus;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * State behind NimUIKit: the account, the options, the registered chat view holders and the
 * chat screens' "more" actions.
 */
public class NimUIKitImpl {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    private static Context context;
    private static String account;
    private static LocationProvider locationProvider;
    private static final UIKitOptions options = new UIKitOptions();
    // No team data is kept on this device, so no member record is known.
    private static final TeamProvider teamProvider = (teamId, acc) -> null;
    /**
     * In this stub the filter is fixed: it answers false for every message and has no setter,
     * whereas the NIM UIKit lets the app install its own filter through
     * NimUIKit.setMsgRevokeFilter.
     */
    private static final MsgRevokeFilter msgRevokeFilter = message -> false;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static final Map<SessionTypeEnum, SessionMoreAction> moreActions = new EnumMap<>(SessionTypeEnum.class);

    /**
     * Each received message changes the unread count: the app hears it as event 109
     * (ImEventBusTags.msgUnReadAmount).
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messages -> postUnreadCount(), true);
    }

    /** Tells the app the total of unread chat messages (event 109). */
    public static void postUnreadCount() {
        EventBus.getDefault().post(new EventBusMessage(ImEventBusTags.msgUnReadAmount,
                NIMClient.getService(MsgService.class).getTotalUnreadCount()));
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Logs in through the SDK; on success the account becomes the UIKit's account before the
     * caller hears of it.
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /**
     * The holder registered for the message's attachment class; the text holder otherwise.
     */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        Class<? extends MsgViewHolderBase> holder = null;
        if (message.getAttachment() != null) {
            holder = viewHolders.get(message.getAttachment().getClass());
        }
        return holder != null ? holder : MsgViewHolderText.class;
    }

    public static void setSessionMoreAction(SessionTypeEnum type, SessionMoreAction action) {
        moreActions.put(type, action);
    }

    public static SessionMoreAction getSessionMoreAction(SessionTypeEnum type) {
        return moreActions.get(type);
    }

    public static void startP2PSession(Context ctx, String acc) {
        startSession(ctx, P2PMessageActivity.class, acc, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context ctx, String teamId) {
        startSession(ctx, TeamMessageActivity.class, teamId, SessionTypeEnum.Team);
    }

    private static void startSession(Context ctx, Class<?> activity, String sessionId, SessionTypeEnum type) {
        Intent intent = new Intent(ctx, activity);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
