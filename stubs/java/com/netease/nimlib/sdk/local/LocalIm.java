// Stand-in for the NetEase NIM SDK's services (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.local;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * The whole SDK in memory, one instance per process. It has no server but for user profiles: a
 * login succeeds for any non-empty account and token, sticky-top sessions and notify flags are kept
 * here, and messages are the ones stored with saveMessageToLocal. Observers are called when the
 * state they watch changes. Meant for the main thread.
 */
public class LocalIm implements AuthService, AuthServiceObserver, FriendService, MsgService, MsgServiceObserve, LuceneService {
    /** NIM's code for a wrong account or token. */
    public static final int CODE_BAD_LOGIN = 302;
    /** The code of a call that needs a logged-in account without one. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** The code of a message that is not in the history. */
    public static final int CODE_NOT_FOUND = 404;

    /** The IM server's user profiles (NIM's server API), played by the backend stand-in. */
    static final String UINFOS_URL = "https://im.netease.example/nimserver/user/getUinfos.action";

    private static final LocalIm INSTANCE = new LocalIm();

    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<OnlineClient>>> clientObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final Map<String, StickTopSessionInfo> stickTop = new HashMap<>();
    private final Set<String> mutedAccounts = new HashSet<>();
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private String chatting;
    private MsgAttachmentParser attachmentParser;

    public static LocalIm get() {
        return INSTANCE;
    }

    /**
     * A new process starts with nothing in memory: no login, flags, messages or observers.
     */
    public void reset() {
        status = StatusCode.UNLOGIN;
        account = null;
        statusObservers.clear();
        clientObservers.clear();
        receiveObservers.clear();
        stickTop.clear();
        mutedAccounts.clear();
        messages.clear();
        unread.clear();
        chatting = null;
        attachmentParser = null;
    }

    static void runOnMain(Runnable r) {
        if (LocalFuture.isMainThread()) {
            r.run();
        } else {
            LocalFuture.mainHandler().post(r);
        }
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    /**
     * The name in the account's user profile on the IM server, asked each time; null when the
     * account has none or the server does not answer.
     */
    public String getUserName(String account) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(UINFOS_URL).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("accids=" + URLEncoder.encode(new JSONArray().put(account).toString(), "UTF-8")).getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream()) {
                JSONArray uinfos = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("uinfos");
                return uinfos.length() > 0 ? uinfos.getJSONObject(0).optString("name", null) : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
            o.onEvent(code);
        }
    }

    // ---- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        setStatus(StatusCode.LOGINING);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            account = null;
            setStatus(StatusCode.PWD_ERROR);
            return LocalFuture.failed(CODE_BAD_LOGIN);
        }
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return LocalFuture.success(info);
    }

    @Override
    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    // ---- AuthServiceObserver

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        // No other device can log in here, so this list never changes.
        observe(clientObservers, observer, register);
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    // ---- FriendService

    @Override
    public boolean isNeedMessageNotify(String account) {
        return !mutedAccounts.contains(account);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            mutedAccounts.remove(account);
        } else {
            mutedAccounts.add(account);
        }
        return LocalFuture.success(null);
    }

    // ---- MsgService

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    @Override
    public boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType) {
        return stickTop.containsKey(key(sessionId, sessionType));
    }

    @Override
    public InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        StickTopSessionInfo info = new StickTopSessionInfo(sessionId, sessionType, ext, System.currentTimeMillis());
        stickTop.put(key(sessionId, sessionType), info);
        return LocalFuture.success(info);
    }

    @Override
    public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        stickTop.remove(key(sessionId, sessionType));
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Long> clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync, String ext) {
        List<IMMessage> kept = new ArrayList<>();
        for (IMMessage m : messages) {
            if (!(m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId))) {
                kept.add(m);
            }
        }
        messages.clear();
        messages.addAll(kept);
        unread.remove(key(sessionId, sessionType));
        return LocalFuture.success(System.currentTimeMillis());
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * A custom attachment is stored as it would come off the wire: packed to JSON and read back
     * with the registered parser.
     */
    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        if (attachmentParser != null && message.getAttachment() != null && message instanceof LocalMessage) {
            ((LocalMessage) message).setAttachment(attachmentParser.parse(message.getAttachment().toJson(false)));
        }
        messages.add(message);
        String k = key(message.getSessionId(), message.getSessionType());
        if (notify && message.getDirect() == MsgDirectionEnum.In && !k.equals(chatting)) {
            unread.put(k, unread.containsKey(k) ? unread.get(k) + 1 : 1);
        }
        if (notify) {
            List<IMMessage> received = Collections.singletonList(message);
            for (Observer<List<IMMessage>> o : new ArrayList<>(receiveObservers)) {
                o.onEvent(received);
            }
        }
        return LocalFuture.success(null);
    }

    /**
     * Without a logged-in account the message fails (status fail, code 1000); otherwise it is
     * stored as delivered.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        message.setStatus(MsgStatusEnum.success);
        if (!messages.contains(message)) {
            messages.add(message);
        }
        return LocalFuture.success(null);
    }

    /**
     * The message's place in the history is taken by a tip, worded by the app's
     * MessageNotifierCustomization.makeRevokeMsgTip when it has one.
     */
    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        int i = messages.indexOf(message);
        if (i < 0) {
            return LocalFuture.failed(CODE_NOT_FOUND);
        }
        SDKOptions options = NIMClient.getOptions();
        String tip = options != null && options.messageNotifierCustomization != null
                ? options.messageNotifierCustomization.makeRevokeMsgTip(account, message) : null;
        LocalMessage tipMessage = new LocalMessage(message.getSessionId(), message.getSessionType(), MsgTypeEnum.tip,
                tip != null ? tip : "撤回了一条消息", null);
        tipMessage.setDirect(message.getDirect());
        tipMessage.setFromAccount(message.getFromAccount());
        messages.set(i, tipMessage);
        return LocalFuture.success(null);
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        for (int n : unread.values()) {
            total += n;
        }
        return total;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unread.remove(key(account, sessionType));
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account == null ? null : key(account, sessionType);
    }

    /** The stored messages of one session, oldest first. */
    public List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            if (m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId)) {
                list.add(m);
            }
        }
        return list;
    }

    // ---- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    // ---- LuceneService

    /**
     * Case-insensitive match of the query in the text of the session's messages, newest first.
     */
    @Override
    public InvocationFuture<List<MsgIndexRecord>> searchSession(String query, SessionTypeEnum sessionType, String sessionId) {
        String q = query.toLowerCase(Locale.ROOT);
        List<MsgIndexRecord> records = new ArrayList<>();
        List<IMMessage> list = queryMessages(sessionId, sessionType);
        for (int i = list.size() - 1; i >= 0; i--) {
            IMMessage m = list.get(i);
            if (m.getContent() != null && m.getContent().toLowerCase(Locale.ROOT).contains(q)) {
                records.add(new MsgIndexRecord(m, query));
            }
        }
        return LocalFuture.success(records);
    }
}
