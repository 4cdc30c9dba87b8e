/*
 * Binds AttendanceStatisticTopBean entries into item_service_statistics cards. Each card shows the
 * user name plus attendance days, rest days and leave hours, each wrapped in its label and unit. A
 * check mark is shown only for the selected entry. The card background cycles through three
 * colours by adapter position.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticTopBean;

import java.util.List;

public class ServiceStatisticsTopAdapter extends BaseQuickAdapter<AttendanceStatisticTopBean, BaseViewHolder> {
    public ServiceStatisticsTopAdapter(List<AttendanceStatisticTopBean> data) {
        super(R.layout.item_service_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttendanceStatisticTopBean item) {

        RelativeLayout llRoot = baseViewHolder.getView(R.id.rl_root);
        baseViewHolder.setText(R.id.tv_name, item.getUserName());
        baseViewHolder.setText(R.id.tv_attendance, "出勤：" + item.getAttendanceDay() + "天");
        baseViewHolder.setText(R.id.tv_rest, "休息：" + item.getRestDay() + "天");
        baseViewHolder.setText(R.id.tv_leave, "请假：" + item.getLeave() + "小时");

        // setGone hides the mark when isSelect is false, so selection only shows after the item's
        // flag changes and the row is rebound.
        baseViewHolder.setGone(R.id.iv_select, !item.isSelect());

        // The colour comes from position modulo 3: 0 is orange, 1 is green and 2 is blue. For
        // example, position 4 gives remainder 1 and green, position 5 blue, and position 6 orange.
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        if(position %3 == 1){
            llRoot.setBackgroundResource(R.drawable.bg_statistics_green);
        }else if(position %3 == 2){
            llRoot.setBackgroundResource(R.drawable.bg_statistics_blue);
        }else{
            llRoot.setBackgroundResource(R.drawable.bg_statistics_orange);
        }
    }

}
