/*
 * Chat view holder that shows a message carrying an OrderInfoAttachment as a card with number,
 * name, price and icon, and opens the attachment's URL in WebViewActivity when tapped.
 * getContentResId supplies the layout, inflateContentView looks up its four views into fields, and
 * bindContentView fills them from the attachment, so inflateContentView must run before
 * bindContentView. The two background methods return the bubble drawables.
 */
package com.fennovel.portalapp.im;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.OrderInfoAttachment;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;

public class MsgViewHolderOrderInfo extends MsgViewHolderBase {
    private TextView num;
    private ImageView iv;
    private TextView name;
    private TextView price;


    public MsgViewHolderOrderInfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_order_info;
    }

    @Override
    public void inflateContentView() {
        num = (TextView) findViewById(R.id.num);
        iv = (ImageView) findViewById(R.id.iv);
        name = (TextView) findViewById(R.id.name);
        price = (TextView) findViewById(R.id.price);
    }

    @Override
    public void bindContentView() {
        // Any attachment that is not an OrderInfoAttachment throws ClassCastException at this
        // cast.
        OrderInfoAttachment orderInfoAttachment = (OrderInfoAttachment) message.getAttachment();
        num.setText(orderInfoAttachment.getNumber());
        name.setText(orderInfoAttachment.getName());
        price.setText(orderInfoAttachment.getPrice());
        // Glide loads the icon asynchronously into iv using the holder's context.
        Glide.with(context).load(orderInfoAttachment.getIcon()).into(iv);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // The attachment is read from the message again at click time instead of being kept from
        // binding.
        OrderInfoAttachment attachment = (OrderInfoAttachment) message.getAttachment();

        WebViewActivity.OpenInstance(context,attachment.getUrl(),-1);
    }

    /**
     * Drawable used as the bubble background for left-side messages; rightBackground supplies the
     * right-side one.
     */
    protected int leftBackground() {
        return R.drawable.nim_message_item_left_new;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_white;
    }
}
