/*
 * Inflates a week row for each SelectMonthBean without binding any of its fields.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<SelectMonthBean, BaseViewHolder> {

    public WeekAdapter(List<SelectMonthBean> data) {
        super(R.layout.item_week, data);
    }

    /**
     * Nothing is bound, so each row shows the layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectMonthBean selectMonthBean) {
    }

}
