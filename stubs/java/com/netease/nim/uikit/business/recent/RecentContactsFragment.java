// Stand-in for NIM UIKit's RecentContactsFragment (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.common.fragment.TFragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.holder.RecentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: the sessions of RecentViewHolder.customSessionMap, redrawn by
 * notifyDataSetChanged and whenever the map changes.
 */
public class RecentContactsFragment extends TFragment {
    private final List<SessionBean.RetBean.DataBean> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecentViewHolder> adapter = new RecyclerView.Adapter<RecentViewHolder>() {
        @NonNull
        @Override
        public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row here is a bare TextView with the session name only; a row of the NIM UIKit
            // recent-contacts list also shows the avatar, last message, time and unread count.
            TextView row = new TextView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecentViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        shown.add(this);
        reload();
        return list;
    }

    private static final List<RecentContactsFragment> shown = new ArrayList<>();

    /** Redraws every list on screen from the map. */
    public static void redrawAll() {
        for (RecentContactsFragment f : new ArrayList<>(shown)) {
            f.reload();
        }
    }

    @Override
    public void onDestroyView() {
        shown.remove(this);
        super.onDestroyView();
    }

    public void notifyDataSetChanged() {
        reload();
    }

    private void reload() {
        items.clear();
        items.addAll(RecentViewHolder.customSessionMap.values());
        adapter.notifyDataSetChanged();
    }
}
