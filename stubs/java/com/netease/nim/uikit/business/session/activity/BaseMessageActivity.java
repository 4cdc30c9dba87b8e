// Stand-in for NIM UIKit's chat screen (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.EventBusMessage;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionMoreAction;
import com.netease.nim.uikit.business.session.module.MsgAdapter;
import com.netease.nim.uikit.common.ImEventBusTags;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.MessageClickMenuPop;
import com.netease.nim.uikit.custom.CustomAttachment;
import com.netease.nim.uikit.custom.OrderInfoAttachment;
import com.netease.nim.uikit.custom.ResumeInfoAttachment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.local.LocalIm;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat: the peer's name as title, the session's stored messages (new ones appear as they arrive),
 * an input that sends text and, when the app set one for this session type, a "more" button. A
 * tap on an avatar posts the app's event 102 (open the profile); a long press on a message opens
 * the app's MessageClickMenuPop: copy, forward (event 103 opens the app's session picker, whose
 * event 104 names the target), multi-select (then forward the picked ones), reply and revoke.
 * Opened to ask about an order or a resume (the app's sticky events 108 / 113), it sends that card.
 */
public abstract class BaseMessageActivity extends UI implements MsgAdapter.EventListener {
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    private final List<IMMessage> messages = new ArrayList<>();
    private final List<IMMessage> selected = new ArrayList<>();
    private final List<IMMessage> forwarding = new ArrayList<>();
    private boolean selecting;
    private IMMessage replyTo;
    private MsgAdapter adapter;
    private RecyclerView list;
    private EditText input;
    private TextView replyView;
    private TextView forwardSelected;

    private final Observer<List<IMMessage>> receiveObserver = received -> {
        for (IMMessage m : received) {
            if (m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId)) {
                append(m);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(NimUIKitImpl.EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(NimUIKitImpl.EXTRA_TYPE);
        if (sessionType == null) {
            sessionType = defaultSessionType();
        }
        ((TextView) findViewById(R.id.nim_session_title)).setText(displayName(sessionId));

        TextView more = findViewById(R.id.nim_session_more);
        SessionMoreAction action = NimUIKitImpl.getSessionMoreAction(sessionType);
        if (action != null) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(v -> action.onMore(this, sessionId));
        } else {
            more.setVisibility(View.GONE);
        }

        // This stub loads every stored message of the session at once; the NIM UIKit chat list
        // loads history in pages, fetching more as the user scrolls up.
        messages.addAll(LocalIm.get().queryMessages(sessionId, sessionType));
        adapter = new MsgAdapter(messages);
        adapter.setEventListener(this);
        list = findViewById(R.id.nim_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }

        input = findViewById(R.id.nim_message_input);
        replyView = findViewById(R.id.nim_message_reply);
        replyView.setOnClickListener(v -> setReplyTo(null));
        forwardSelected = findViewById(R.id.nim_message_forward_selected);
        forwardSelected.setOnClickListener(v -> forward(new ArrayList<>(selected), true));
        findViewById(R.id.nim_message_send).setOnClickListener(v -> send());

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        EventBus.getDefault().register(this);
    }

    /** The messages on screen are read: the unread count drops (event 109). */
    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        NimUIKitImpl.postUnreadCount();
    }

    @Override
    protected void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(null, sessionType);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroy();
    }

    protected abstract SessionTypeEnum defaultSessionType();

    private String displayName(String account) {
        if (NIMClient.getOptions() != null && NIMClient.getOptions().userInfoProvider != null) {
            return NIMClient.getOptions().userInfoProvider.getDisplayName(account);
        }
        return account;
    }

    private void append(IMMessage m) {
        messages.add(m);
        adapter.notifyItemInserted(messages.size() - 1);
        list.scrollToPosition(messages.size() - 1);
    }

    private void reload() {
        messages.clear();
        messages.addAll(LocalIm.get().queryMessages(sessionId, sessionType));
        adapter.notifyDataSetChanged();
    }

    /** Sends the input's text (with the message replied to quoted before it). */
    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (replyTo != null) {
            text = "「" + displayName(replyTo.getFromAccount()) + "：" + summary(replyTo) + "」\n" + text;
        }
        // The input here only ever sends plain text. The NIM UIKit input panel can also send
        // emoji, voice and the extra actions set for the session type.
        IMMessage m = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(m, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code != CODE_SUCCESS) {
                    Toast.makeText(BaseMessageActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        input.setText("");
        setReplyTo(null);
        append(m);
    }

    private static String summary(IMMessage m) {
        return m.getMsgType() == MsgTypeEnum.text ? m.getContent() : "[" + m.getMsgType() + "]";
    }

    private void setReplyTo(IMMessage m) {
        replyTo = m;
        replyView.setVisibility(m == null ? View.GONE : View.VISIBLE);
        replyView.setText(m == null ? "" : "回复 " + displayName(m.getFromAccount()) + "：" + summary(m));
    }

    // ---- MsgAdapter.EventListener

    @Override
    public void onAvatarClick(String account) {
        EventBus.getDefault().post(new EventBusMessage(ImEventBusTags.openTeamMemberInfoActivity, account));
    }

    @Override
    public void onLongClick(View content, IMMessage message) {
        if (selecting || message.getMsgType() == MsgTypeEnum.tip) {
            return;
        }
        MessageClickMenuPop pop = new MessageClickMenuPop(this);
        pop.setOnItemClickListener(label -> onMenu(label, message));
        pop.clickIMessage(content, message, false);
    }

    @Override
    public boolean isSelecting() {
        return selecting;
    }

    @Override
    public boolean isSelected(IMMessage message) {
        return selected.contains(message);
    }

    @Override
    public void onSelect(IMMessage message) {
        if (!selected.remove(message)) {
            selected.add(message);
        }
        forwardSelected.setText("合并转发(" + selected.size() + ")");
        adapter.notifyItemChanged(messages.indexOf(message));
    }

    private void onMenu(String label, IMMessage message) {
        switch (label) {
            case "复制":
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getContent()));
                Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
                break;
            case "转发":
                List<IMMessage> one = new ArrayList<>();
                one.add(message);
                forward(one, false);
                break;
            case "多选":
                selecting = true;
                selected.clear();
                onSelect(message);
                forwardSelected.setVisibility(View.VISIBLE);
                break;
            case "回复":
                setReplyTo(message);
                break;
            case "撤回":
                NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == CODE_SUCCESS) {
                            reload();
                        } else {
                            Toast.makeText(BaseMessageActivity.this, "撤回失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /** The app cleared a history (event 101): the list shows what is left. */
    @Subscriber
    private void onHistoryCleared(EventBusMessage msg) {
        if (msg.getMessageId() == ImEventBusTags.clearMessageHistory) {
            reload();
        }
    }

    /**
     * The app opened this chat to ask about an order (sticky event 108: picture, price, page,
     * name, number) or a worker's resume (sticky event 113): the card goes to the peer at once.
     */
    @Subscriber
    private void onAsk(EventBusMessage msg) {
        Object[] o = msg.getObj();
        CustomAttachment card;
        if (msg.getMessageId() == ImEventBusTags.openImToAskOrder) {
            card = new OrderInfoAttachment((String) o[4], (String) o[3],
                    "¥" + new DecimalFormat("0.##").format((Double) o[1]), (String) o[0], (String) o[2]);
        } else if (msg.getMessageId() == ImEventBusTags.openImToAskResume) {
            // Sent as picture, name, age, zodiac, nation, height, weight, skills, native place,
            // customer page, worker page.
            card = new ResumeInfoAttachment((String) o[0], (String) o[1], (String) o[2], (String) o[3], (String) o[4],
                    (String) o[5], (String) o[6], (String) o[8], (String) o[7], (String) o[9], (String) o[10]);
        } else {
            return;
        }
        EventBus.getDefault().removeStickyEvent(EventBusMessage.class);
        IMMessage m = MessageBuilder.createCustomMessage(sessionId, sessionType, card);
        NIMClient.getService(MsgService.class).sendMessage(m, false);
        append(m);
    }

    /** Keeps the messages and asks the app to pick a session (event 103). */
    private void forward(List<IMMessage> picked, boolean multi) {
        if (picked.isEmpty()) {
            return;
        }
        forwarding.clear();
        forwarding.addAll(picked);
        EventBus.getDefault().post(new EventBusMessage(ImEventBusTags.openRecentSessionActivity, multi));
    }

    /**
     * The app's session picker chose where to forward (event 104: p2p, session id, multi): each
     * kept message is sent there again; several picked at once go as one merged record.
     */
    @Subscriber
    private void onForwardTarget(EventBusMessage msg) {
        if (msg.getMessageId() != ImEventBusTags.forwardImMessage || forwarding.isEmpty()) {
            return;
        }
        String target = (String) msg.getObj()[1];
        SessionTypeEnum type = (boolean) msg.getObj()[0] ? SessionTypeEnum.P2P : SessionTypeEnum.Team;
        boolean multi = (boolean) msg.getObj()[2];
        List<IMMessage> out = new ArrayList<>();
        if (multi) {
            StringBuilder record = new StringBuilder("[聊天记录]");
            for (IMMessage m : forwarding) {
                record.append('\n').append(displayName(m.getFromAccount())).append("：").append(summary(m));
            }
            out.add(MessageBuilder.createTextMessage(target, type, record.toString()));
        } else {
            for (IMMessage m : forwarding) {
                out.add(m.getMsgType() == MsgTypeEnum.custom
                        ? MessageBuilder.createCustomMessage(target, type, m.getAttachment())
                        : MessageBuilder.createTextMessage(target, type, m.getContent()));
            }
        }
        for (IMMessage m : out) {
            NIMClient.getService(MsgService.class).sendMessage(m, false);
            if (type == sessionType && TextUtils.equals(target, sessionId)) {
                append(m);
            }
        }
        forwarding.clear();
        selecting = false;
        selected.clear();
        forwardSelected.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        Toast.makeText(this, "已转发", Toast.LENGTH_SHORT).show();
    }
}
