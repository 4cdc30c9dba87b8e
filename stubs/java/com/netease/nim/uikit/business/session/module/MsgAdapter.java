// Stand-in for NIM UIKit's chat list adapter (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.module;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat, each row drawn by the holder registered for its attachment (one view
 * type per holder class).
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder> {
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();
    private EventListener eventListener;

    /** What the chat screen does with the taps on its rows. */
    public interface EventListener {
        void onAvatarClick(String account);

        void onLongClick(View content, IMMessage message);

        /** Whether rows are being picked (multi-select); a tap then picks or drops one. */
        boolean isSelecting();

        boolean isSelected(IMMessage message);

        void onSelect(IMMessage message);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public MsgAdapter(List<IMMessage> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getMsgItemViewHolder(getItem(position));
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MsgViewHolderBase base;
        try {
            base = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new Holder(base.createView(parent), base);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.base.bind(getItem(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase base;

        Holder(View itemView, MsgViewHolderBase base) {
            super(itemView);
            this.base = base;
        }
    }
}
