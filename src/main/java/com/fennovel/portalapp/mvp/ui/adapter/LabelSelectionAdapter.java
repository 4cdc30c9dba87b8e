/*
 * Renders selectable labels, each with a title and a rounded, centre-cropped picture. A row
 * switches between selected and normal looks from the item's isSelected flag. Selection lives on
 * the items themselves, so a changed flag shows only after the row is bound again.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.widget.GlideRoundedCornersTransform;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.LabelSelectionBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LabelSelectionAdapter extends BaseQuickAdapter<LabelSelectionBean.RetBean.ListBean, BaseViewHolder> {


    private int currentPosition;

    public LabelSelectionAdapter(List<LabelSelectionBean.RetBean.ListBean> data) {
        super(R.layout.item_label_selection, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, LabelSelectionBean.RetBean.ListBean item) {
        holder.setText(R.id.tv,item.getText());
        ImageView iv = holder.getView(R.id.iv);
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        // All four corners are rounded by 4 dp, converted to pixels through AutoSizeUtils for this
        // context.
        requestOptions.optionalTransform(new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(getContext(), 4), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(getContext())
                .asBitmap()
                .load(item.getUrl())
                .apply(requestOptions)
                .into(iv);
        // Both branches set the same three views, so a recycled row never keeps the look of the
        // item it showed before.
        if (item.isSelected()) {
            holder.setVisible(R.id.iv_select_bg,true);
            holder.setVisible(R.id.iv_trans,false);
            holder.setImageResource(R.id.iv_select,R.drawable.bg_label_select_yes);
        } else {
            holder.setVisible(R.id.iv_select_bg,false);
            holder.setVisible(R.id.iv_trans,true);
            holder.setImageResource(R.id.iv_select,R.drawable.icon_label_select_normal);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
