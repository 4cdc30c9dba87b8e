/*
 * Binds each detail item to a row that shows the item's name and an icon loaded by Glide from the
 * item's icon value. Both views are set on every bind, so a recycled row never keeps another
 * item's text or image.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;

import java.util.List;

public class PointAdapter extends BaseQuickAdapter<FirstOrderBean.RetBean.MediaBean.DetailBean, BaseViewHolder> {
    public PointAdapter(@Nullable List<FirstOrderBean.RetBean.MediaBean.DetailBean> data) {
        super(R.layout.item_point, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FirstOrderBean.RetBean.MediaBean.DetailBean data) {
        baseViewHolder.setText(R.id.tv_title,data.getName());
        ImageView imageView = baseViewHolder.getView(R.id.iv_content);
        Glide.with(getContext()).load(data.getIcon()).into(imageView);
    }
}
