/*
 * Shows year-card service highlight tiles, each an image loaded by Glide from its URL with a
 * caption from its target text. Tapping a tile passes that tile's target to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;

import java.util.List;

public class YearCardServiceLightPotAdapter extends BaseQuickAdapter<YearCardBean.RetBean.ServiceLightspotBean, BaseViewHolder> {
    public YearCardServiceLightPotAdapter(List<YearCardBean.RetBean.ServiceLightspotBean> servicePageListBean) {
        super(R.layout.item_year_card_service_light_pot, servicePageListBean);
        // Registered once in the constructor; the item is looked up by position in the adapter's
        // current data when the tap occurs.
        setOnItemClickListener((adapter, view, position) -> {
            YearCardBean.RetBean.ServiceLightspotBean item = (YearCardBean.RetBean.ServiceLightspotBean) adapter.getData().get(position);
            UIJump.handleTargetBean(getContext(), item.getTarget());
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, YearCardBean.RetBean.ServiceLightspotBean item) {
        // Glide loads into the row's ImageView and binds the request to this adapter's context.
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv, item.getTargetText());
    }
}
