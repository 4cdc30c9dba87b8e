/*
 * Shows stored-value service cards: title, current price, a struck-through original price, and an
 * image loaded with Glide. Tapping a card's root passes the item's target to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;

import java.util.List;

public class StoredValueCardServiceAdapter extends BaseQuickAdapter<StoredServiceCardListBean.RetBean.ItemsBean, BaseViewHolder> {
    public StoredValueCardServiceAdapter(List<StoredServiceCardListBean.RetBean.ItemsBean> retBeans) {
        super(R.layout.item_stored_value_card_service_zone, retBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoredServiceCardListBean.RetBean.ItemsBean item) {
        helper.setText(R.id.tv_title, item.getCname());
        // The current price is shown as a plain number, while the original price below gets a
        // currency-sign prefix.
        helper.setText(R.id.tv_new_money, String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_old_money, "￥" + String.valueOf(item.getScribingPrice()));
        TextView tvOldMoney = helper.getView(R.id.tv_old_money);
        // The strike-through flag is OR-ed into the existing paint flags so other flags on the
        // view are kept.
        tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is hidden only when it is exactly 0.0; any other value, including
        // negatives, stays visible.
        helper.setGone(R.id.tv_old_money, item.getScribingPrice() == 0.0);
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(getContext()).load(item.getPhotourl()).into(iv);
        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIJump.handleTargetBean(getContext(),item.getTarget());
            }
        });
    }
}
