// Stand-in for NIM UIKit's SearchMessageAdapter (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Locale;

/**
 * Search hits: sender, time and text, every occurrence of the keyword (any case) coloured.
 */
public class SearchMessageAdapter extends BaseAdapter {
    private static final int HIGHLIGHT = Color.parseColor("#FF8F1F");

    private final Context context;
    private final List<IMMessage> items;
    private String keyword;

    public SearchMessageAdapter(Context context, List<IMMessage> items) {
        this.context = context;
        this.items = items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.im_message_search_item, parent, false);
        IMMessage message = items.get(position);
        ((TextView) view.findViewById(R.id.search_item_from)).setText(NIMClient.getOptions().userInfoProvider.getDisplayName(message.getFromAccount()));
        ((TextView) view.findViewById(R.id.search_item_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        ((TextView) view.findViewById(R.id.search_item_content)).setText(highlight(message.getContent()));
        return view;
    }

    private CharSequence highlight(String text) {
        if (text == null || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = lower.indexOf(key);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(HIGHLIGHT), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lower.indexOf(key, from + key.length());
        }
        return span;
    }
}
