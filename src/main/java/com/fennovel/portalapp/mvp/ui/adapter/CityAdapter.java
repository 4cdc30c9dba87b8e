/*
 * Binds each city bean to an item_city row and styles it from the bean's selected flag. A selected
 * row gets the orange background and text colour and shows the iv_city icon. An unselected row
 * gets the grey background and dark text, with the icon gone. Both states are written on every
 * bind, so a recycled row never carries over the previous city's look.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddressCityBean.RetBean.CityByProvinccodeBean, BaseViewHolder> {
    public CityAdapter( List<AddressCityBean.RetBean.CityByProvinccodeBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressCityBean.RetBean.CityByProvinccodeBean cityByProvinccodeBean) {
        TextView tvCity=baseViewHolder.getView( R.id.tv_city );
        baseViewHolder.setText( R.id.tv_city ,cityByProvinccodeBean.getName());
        baseViewHolder.setBackgroundResource( R.id.rl_root,cityByProvinccodeBean.isSelected()?R.drawable.shape_bg_ffffefdf_corner_5dp:R.drawable.shape_bg_fff5f5f5_corner_5dp  );
        if (cityByProvinccodeBean.isSelected()){
            tvCity.setTextColor( UIUtils.getColor( R.color.color_ffff8f1f ) );
        }else
            tvCity.setTextColor( UIUtils.getColor( R.color.color_ff323233 ) );
        baseViewHolder.setGone( R.id.iv_city,!cityByProvinccodeBean.isSelected() );
    }
}
