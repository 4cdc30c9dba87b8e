/*
 * Node adapter for a two-level statistics list. It registers RootNodeProvider as full-span, and
 * SecondNodeProvider and SecondNodeProvider1 as ordinary providers. getItemType sorts each node by
 * its class into view type 0, 1 or 2, and the library uses that type to pick a provider.
 * SecondNodeProvider1 reports type 2.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean;

import java.util.List;

/**
 * 服务统计底部列表
 */
public class ServiceStatisticsBottomAdapter extends BaseNodeAdapter {
    public ServiceStatisticsBottomAdapter() {
        super();
        addFullSpanNodeProvider(new RootNodeProvider());
        addNodeProvider(new SecondNodeProvider());
        addNodeProvider(new SecondNodeProvider1());
    }

    /**
     * Example: a RestBean or IllnessLeaveBean node yields 0, an IllnessLeaveBean.ItemsBeanX node
     * yields 2, and any node of a class not listed falls through to 1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof AttendanceStatisticBean.RetBean.ListBean.RestBean) {
            return 0;
        } else if (node instanceof AttendanceStatisticBean.RetBean.ListBean.AttendanceBean){
            return 0;
        }else if (node instanceof AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean){
            return 0;
        }else if (node instanceof AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean){
            return 0;
        }else if (node instanceof AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean.ItemsBeanX){
            return 2;
        }else if (node instanceof AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean.ItemsBeanX){
            return 2;
        }
        return 1;
    }
}
