// Stand-in for NIM UIKit's MsgViewHolderBase (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One chat row. The row (nim_message_item) holds the subclass's content layout, set on the left
 * for received and on the right for sent messages, on the subclass's background for that side,
 * beside the sender's avatar. A tap on the avatar, a long press on the content and, while the
 * chat selects messages, a tap on the row go to the adapter's event listener.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    private FrameLayout contentContainer;
    private View avatarLeft;
    private View avatarRight;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** Layout of the message content. */
    protected abstract int getContentResId();

    /** Looks up the content views (findViewById). */
    protected abstract void inflateContentView();

    /** Fills the content views from {@link #message}. */
    protected abstract void bindContentView();

    /** A tap on the content. */
    protected void onItemClick() {
    }

    /** Background of the content of a received message; 0 for none. */
    protected int leftBackground() {
        return 0;
    }

    /** Background of the content of a sent message; 0 for none. */
    protected int rightBackground() {
        return 0;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * Inflates the row and the content into it, once per holder.
     */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.nim_message_item, parent, false);
        contentContainer = view.findViewById(R.id.message_item_content);
        inflater.inflate(getContentResId(), contentContainer, true);
        avatarLeft = view.findViewById(R.id.message_item_avatar_left);
        avatarRight = view.findViewById(R.id.message_item_avatar_right);
        inflateContentView();
        contentContainer.setOnClickListener(v -> {
            if (listener() != null && listener().isSelecting()) {
                listener().onSelect(message);
            } else {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(v -> {
            if (listener() != null) {
                listener().onLongClick(contentContainer, message);
            }
            return true;
        });
        View.OnClickListener avatarClick = v -> {
            if (listener() != null) {
                listener().onAvatarClick(message.getFromAccount());
            }
        };
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
        return view;
    }

    private MsgAdapter.EventListener listener() {
        return adapter instanceof MsgAdapter ? ((MsgAdapter) adapter).getEventListener() : null;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        ((LinearLayout) view).setGravity(out ? Gravity.END : Gravity.START);
        boolean tip = message.getMsgType() == MsgTypeEnum.tip;
        avatarLeft.setVisibility(!out && !tip ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(out && !tip ? View.VISIBLE : View.GONE);
        view.setBackgroundColor(listener() != null && listener().isSelected(message) ? 0x33FF8F1F : 0);
        int background = out ? rightBackground() : leftBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        bindContentView();
    }
}
