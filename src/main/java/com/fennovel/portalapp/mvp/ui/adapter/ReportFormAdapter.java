/*
 * Lists report items, each row showing a number counted from 1, the item's name and an icon chosen
 * by the item's state.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;

import java.util.List;

public class ReportFormAdapter extends BaseQuickAdapter<ReportBean.RetBean.ListBean, BaseViewHolder> {
    public ReportFormAdapter(@Nullable List<ReportBean.RetBean.ListBean> data) {
        super(R.layout.item_report_form, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportBean.RetBean.ListBean data) {
        // The absolute position counts from 0, so 1 is added and the first row shows 1.
        // Concatenating an empty string turns the int into text for setText.
        baseViewHolder.setText(R.id.tv_no,(baseViewHolder.getAbsoluteAdapterPosition() + 1) + "");
        baseViewHolder.setText(R.id.tv_content,data.getName());
        // Only state 1 gets the normal icon; any other value, including 0, shows the selected
        // icon.
        baseViewHolder.setImageResource(R.id.iv_state,data.getState() == 1 ? R.drawable.icon_report_form_normal: R.drawable.icon_report_form_select);
    }
}
