// Stand-in for NIM UIKit's RecentViewHolder (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.recent.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.recent.SessionBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of the recent-session list: the session's name, opening its chat on tap.
 */
public class RecentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The app server's sessions keyed by session id, in the order it listed them; the list shows
     * these and the UIKit takes names from them.
     */
    public static final Map<String, SessionBean.RetBean.DataBean> customSessionMap = new SessionMap();

    /**
     * The sessions the app hands over; each change redraws the lists on screen (once per burst of
     * changes, on the main thread).
     */
    private static final class SessionMap extends LinkedHashMap<String, SessionBean.RetBean.DataBean> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable redraw = RecentContactsFragment::redrawAll;

        @Override
        public SessionBean.RetBean.DataBean put(String key, SessionBean.RetBean.DataBean value) {
            changed();
            return super.put(key, value);
        }

        @Override
        public void clear() {
            changed();
            super.clear();
        }

        private void changed() {
            main.removeCallbacks(redraw);
            main.post(redraw);
        }
    }

    private final TextView name;

    public RecentViewHolder(TextView itemView) {
        super(itemView);
        this.name = itemView;
    }

    public void bind(SessionBean.RetBean.DataBean bean) {
        name.setText(bean.getName() != null ? bean.getName() : bean.getId());
        itemView.setOnClickListener((View v) -> {
            if (bean.isTypeP2p()) {
                NimUIKit.startP2PSession(v.getContext(), bean.getId());
            } else {
                NimUIKit.startTeamSession(v.getContext(), bean.getId());
            }
        });
    }
}
