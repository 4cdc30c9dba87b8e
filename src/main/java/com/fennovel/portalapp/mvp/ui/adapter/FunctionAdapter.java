/*
 * Shows each MoreFeaturesBean as an item_more_features row with its title and icon. A null bean
 * leaves the row's views untouched, so a recycled row keeps the title and icon of the feature it
 * showed before.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<MoreFeaturesBean, BaseViewHolder> {
    public FunctionAdapter( List<MoreFeaturesBean> data) {
        super(R.layout.item_more_features, data);
        setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        } );
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoreFeaturesBean data) {
        if (data!=null){
            baseViewHolder.setText(R.id.tv_title,data.getTitle());
            // getResId must return a drawable resource id, because it is passed straight to
            // setImageResource.
            baseViewHolder.setImageResource(R.id.iv_icon,data.getResId());
        }
    }
}
