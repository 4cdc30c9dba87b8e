// Stand-in for NIM UIKit's chat screen (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionMoreAction;
import com.netease.nim.uikit.business.session.module.MsgAdapter;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.local.LocalIm;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat: the session id as title, the session's stored messages (new ones appear as they
 * arrive) and, when the app set one for this session type, a "more" button. No IM server exists
 * here, so nothing can be sent from it.
 */
public abstract class BaseMessageActivity extends UI {
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    private final List<IMMessage> messages = new ArrayList<>();
    private MsgAdapter adapter;
    private RecyclerView list;

    private final Observer<List<IMMessage>> receiveObserver = received -> {
        for (IMMessage m : received) {
            if (m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId)) {
                messages.add(m);
                adapter.notifyItemInserted(messages.size() - 1);
                list.scrollToPosition(messages.size() - 1);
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
        ((TextView) findViewById(R.id.nim_session_title)).setText(sessionId);

        TextView more = findViewById(R.id.nim_session_more);
        SessionMoreAction action = NimUIKitImpl.getSessionMoreAction(sessionType);
        if (action != null) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(v -> action.onMore(this, sessionId));
        } else {
            more.setVisibility(View.GONE);
        }

        messages.addAll(LocalIm.get().queryMessages(sessionId, sessionType));
        adapter = new MsgAdapter(messages);
        list = findViewById(R.id.nim_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroy();
    }

    protected abstract SessionTypeEnum defaultSessionType();
}
