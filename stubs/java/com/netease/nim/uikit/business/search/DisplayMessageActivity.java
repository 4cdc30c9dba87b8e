// Stand-in for NIM UIKit's DisplayMessageActivity (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Shows one message found by a search: sender, time and text.
 */
public class DisplayMessageActivity extends UI {
    private static final String EXTRA_ANCHOR = "anchor";

    public static void start(Context context, IMMessage anchor) {
        Intent intent = new Intent(context, DisplayMessageActivity.class);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_message_search_item);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_ANCHOR);
        ((TextView) findViewById(R.id.search_item_from)).setText(NIMClient.getOptions().userInfoProvider.getDisplayName(message.getFromAccount()));
        ((TextView) findViewById(R.id.search_item_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        ((TextView) findViewById(R.id.search_item_content)).setText(message.getContent());
    }
}
