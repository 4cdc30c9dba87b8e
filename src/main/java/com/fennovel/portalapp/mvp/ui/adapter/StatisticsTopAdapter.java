/*
 * Binds top summary cells, each showing a value and a description, with a divider line whose
 * visibility depends on the cell's adapter position.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.StatisticsTopBean;

import java.util.List;

public class StatisticsTopAdapter extends BaseQuickAdapter<StatisticsTopBean, BaseViewHolder> {
    public StatisticsTopAdapter(List<StatisticsTopBean> data) {
        super(R.layout.item_statistics_top, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StatisticsTopBean bean) {
        int position = baseViewHolder.getAdapterPosition();
        View tv_line = baseViewHolder.getView(R.id.tv_line);
        // Positions 2 and 4 hide the divider but keep its space with INVISIBLE; every other
        // position shows it, e.g. five cells show it at 0, 1 and 3.
        if (position!=2&&position!=4){
            tv_line.setVisibility(View.VISIBLE);
        }else {
            tv_line.setVisibility(View.INVISIBLE);
        }
        baseViewHolder.setText(R.id.tv_top,bean.getValue());
        baseViewHolder.setText(R.id.tv_desc,bean.getDesc());
    }
}
