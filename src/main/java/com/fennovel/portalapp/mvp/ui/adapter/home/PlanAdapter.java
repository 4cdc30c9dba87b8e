/*
 * Lists today's plan entries, showing each NightBean's service start date and service item as
 * plain text in item_plan rows.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean, BaseViewHolder> {
    public PlanAdapter(List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> data) {
        super(R.layout.item_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean nightBean) {
        // Both values are set directly from the bean, without formatting or fallbacks.
        baseViewHolder.setText(R.id.tv_time,nightBean.getServiceStartDate());
        baseViewHolder.setText(R.id.tv_content,nightBean.getServiceItem());
    }
}
