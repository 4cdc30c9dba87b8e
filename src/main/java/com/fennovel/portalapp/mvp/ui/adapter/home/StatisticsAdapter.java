/*
 * Renders wallet category legend rows. Each row shows a category name beside a round dot tinted
 * with the category's own colour string.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<IndexInfoDetailBean.RetBean.WalletBean.CatesBean, BaseViewHolder> {
    public StatisticsAdapter(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> data) {
        super(R.layout.item_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexInfoDetailBean.RetBean.WalletBean.CatesBean dataBean) {
        baseViewHolder.setText(R.id.tv_content, dataBean.getName());
        Drawable drawable = getContext().getDrawable(R.drawable.shape_oval_ff798289_10dp);
        // mutate() gives this row its own drawable state; without it, setting the colour would
        // change the state shared by every drawable loaded from this resource, and so every dot.
        GradientDrawable myGrad = (GradientDrawable) drawable.mutate();
        // The colour string must be a format Color.parseColor accepts, such as "#RRGGBB".
        myGrad.setColor(Color.parseColor(dataBean.getColor()));
        baseViewHolder.setImageDrawable(R.id.iv_circle, myGrad);
    }
}
