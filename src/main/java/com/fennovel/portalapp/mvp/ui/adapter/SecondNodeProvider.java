/*
 * Renders the second-level rows of the statistics list, each with a date and a day value. The two
 * item bean types carry these fields without a common type, so convert tests each with instanceof,
 * and any other node leaves both texts empty. View type 1 routes these nodes here, apart from the
 * header provider's 0.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean;

import org.jetbrains.annotations.NotNull;

/**
 * 服务监督的第2级
 */
public class SecondNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode baseNode) {
        // A null node returns at once and leaves the row's views untouched.
        if (baseNode == null) {
            return;
        }
        String date = "";
        String day = "";
        if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.RestBean.ItemsBean) {
            AttendanceStatisticBean.RetBean.ListBean.RestBean.ItemsBean entity = (AttendanceStatisticBean.RetBean.ListBean.RestBean.ItemsBean) baseNode;
            date = entity.getDate();
            day = entity.getDay();
        } else if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.AttendanceBean.ItemsBeanX) {
            AttendanceStatisticBean.RetBean.ListBean.AttendanceBean.ItemsBeanX entity = (AttendanceStatisticBean.RetBean.ListBean.AttendanceBean.ItemsBeanX) baseNode;
            date = entity.getDate();
            day = entity.getDay();

        }
        // Both texts are set on every bind, even when empty, so a recycled row never keeps another
        // node's date.
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_day, day);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // A click is passed to expandOrCollapse for this position, the same as for headers.
        getAdapter().expandOrCollapse(position);
    }
}
