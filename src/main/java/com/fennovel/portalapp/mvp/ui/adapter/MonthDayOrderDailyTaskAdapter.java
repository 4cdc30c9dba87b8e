/*
 * Shows one day's order tasks as a column of rows, each with a start-end time range and the
 * service item. An item whose hasEdit value is 2 is prefixed with "(改)".
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import java.util.List;

public class MonthDayOrderDailyTaskAdapter extends BaseQuickAdapter<ScheduleDayBean.RetBean.OrderDailyTaskListBean, BaseViewHolder> {


    public MonthDayOrderDailyTaskAdapter(List<ScheduleDayBean.RetBean.OrderDailyTaskListBean> data) {
        super(R.layout.item_month_day_order_daily_task, data);

    }

    @Override
    protected void convert( BaseViewHolder helper, ScheduleDayBean.RetBean.OrderDailyTaskListBean item) {
        // The top line is hidden on the first row and the bottom line on the last. With three
        // rows, row 0 has no top line, row 2 has no bottom line and row 1 keeps both. A single row
        // hides both.
        helper
                .setText(R.id.tv_time, item.getServiceStartDate() + "-" + item.getServiceEndDate())
                .setGone(R.id.line_top, helper.getAbsoluteAdapterPosition() == 0)
                .setGone(R.id.line_bottom, helper.getAbsoluteAdapterPosition() == getData().size() - 1);
        if (item.getHasEdit() == 2) {
            helper.setText(R.id.tv_content,"(改)" + item.getServiceItem());
        } else {
            helper.setText(R.id.tv_content, item.getServiceItem());
        }

    }

}
