/*
 * Binds a master's task entries to rows of item_master_day_schedule_list. convert sets no data, so
 * each row shows its layout as inflated.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.ScheduleMasterTaskListBean;

import java.util.List;

public class MasterDayScheduleAdapter extends BaseQuickAdapter<ScheduleMasterTaskListBean.MasterTaskBean, BaseViewHolder> {

    public MasterDayScheduleAdapter( List<ScheduleMasterTaskListBean.MasterTaskBean> data) {
        super(R.layout.item_master_day_schedule_list,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleMasterTaskListBean.MasterTaskBean item) {

    }
}
