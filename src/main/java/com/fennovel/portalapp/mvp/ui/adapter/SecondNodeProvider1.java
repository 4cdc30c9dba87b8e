/*
 * Binds the second-level rows of a node list for the IllnessLeaveBean and MatterLeaveBean item
 * nodes. For either node class it writes the entry's date and time into item_section_content1. A
 * tap on a row asks the owning node adapter to expand or collapse that row's position.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean;

/**
 * 请假详情二级列表
 */
public class SecondNodeProvider1 extends BaseNodeProvider {
    /**
     * View type 2 must match what ServiceStatisticsBottomAdapter.getItemType returns for the two
     * ItemsBeanX node classes, or those nodes will not be routed to this provider.
     */
    @Override

    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        if (baseNode == null){
            return;
        }

        // Both values start empty, so a node of any other class still clears the date and time
        // left in a reused holder.
        String date = "";
        String days = "";
        if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean.ItemsBeanX){
            AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean.ItemsBeanX entity = (AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean.ItemsBeanX) baseNode;
            date = entity.getDate();
            days = entity.getTime();
        }else if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean.ItemsBeanX){
            AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean.ItemsBeanX entity = (AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean.ItemsBeanX) baseNode;
            date = entity.getDate();
            days = entity.getTime();
        }

        helper.setText(R.id.tv_date,date);
        helper.setText(R.id.tv_day,days);

        Log.e("asdfas", "convert: 1111");
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The provider has no expand logic of its own and hands the tapped position to the adapter
        // it is registered with.
        getAdapter().expandOrCollapse(position);
    }
}
