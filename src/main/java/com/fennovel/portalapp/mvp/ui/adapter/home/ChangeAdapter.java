/*
 * Binds each wallet flow entry to an item_change row in a BaseQuickAdapter list, filling its texts
 * from the entry's category map and usage details and loading the category image into the icon
 * with Glide.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import java.util.List;

public class ChangeAdapter extends BaseQuickAdapter<IndexInfoDetailBean.RetBean.WalletBean.FlowBean, BaseViewHolder> {

    public ChangeAdapter(List<IndexInfoDetailBean.RetBean.WalletBean.FlowBean> data) {
        super(R.layout.item_change, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexInfoDetailBean.RetBean.WalletBean.FlowBean item) {
        helper.setText(R.id.tv_content,"买" + item.getCateMap().getCategoryDetailName());
        // The price gets a minus sign and the category name a fixed text prefix, so each row reads
        // as a purchase.
        helper.setText(R.id.tv_money,"-" + item.getCateMap().getPrice());
        helper.setText(R.id.tv_desc,item.getHm() + "  " + item.getUseName() + "  " + item.getType());
        ImageView imageView = helper.getView(R.id.iv_icon);
        String url = item.getCateImg();
        // One drawable serves as both the placeholder while loading and the fallback when the load
        // fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_milk)
                .error(R.drawable.icon_milk);
        Glide.with(getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
}
