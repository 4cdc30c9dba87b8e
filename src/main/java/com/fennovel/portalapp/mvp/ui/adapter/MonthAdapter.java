/*
 * Lists month choices. The last entry is drawn in a separate block, ll_1 with tv1, and every other
 * entry in the tv_title text. Each item's isSelect flag sets the selected state of its text view,
 * which drives any state-based styling.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;

import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<SelectMonthBean, BaseViewHolder> {


    public MonthAdapter(List<SelectMonthBean> data) {
        super(R.layout.layout_month, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectMonthBean item) {

        TextView tv = holder.getView(R.id.tv_title);
        TextView tv1 = holder.getView(R.id.tv1);
        LinearLayout linearLayout = holder.getView(R.id.ll_1);
        // Only the last position uses the separate block. With five items, position 4 shows ll_1
        // and hides tv_title, and positions 0 to 3 do the reverse. Both views are set on each
        // bind, so recycled rows switch cleanly.
        if (getData().size()-1 == holder.getAdapterPosition()) {
            linearLayout.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv1.setText(item.getText());
            tv1.setSelected(item.isSelect());
        } else {
            linearLayout.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, item.getText());
            tv.setSelected(item.isSelect());
        }
    }
}
