/*
 * Renders the card choices used when changing service as menu rows. convert shows the service
 * category name, a pending-service count and the remaining balance formatted by doubleTrans. An id
 * of -1 is drawn on the year-card background with the balance counted in service times (次) and
 * tv_desc hidden; any other id uses the stored-card background, counts in points (点) and shows
 * tv_desc. iv_top is hidden for the current card and shown for every other.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;

import java.util.List;

public class CardMenuAdapter extends BaseQuickAdapter<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean, BaseViewHolder> {

    public CardMenuAdapter(List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> packets) {
        super(R.layout.item_card_menu, packets);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean data) {


        baseViewHolder.setText(R.id.tv_stored_card_name,  data.getServiceCataName());
        baseViewHolder.setText(R.id.tv_stored_card_count,   "待服务(" + data.getRowCount() + ")");

        String mRemainingTimes = ArmsUtils.doubleTrans(data.getRemainingTimes());

        if (data.getId() == -1){
            baseViewHolder.setText(R.id.tv_stored_card_surplus_count,   "剩余服务次数  " + mRemainingTimes + "次");
            baseViewHolder.setBackgroundResource(R.id.ll_root, R.drawable.iv_card_year_menu);
            baseViewHolder.setGone(R.id.tv_desc,true);
        }else{
            baseViewHolder.setText(R.id.tv_stored_card_surplus_count,   "剩余点数  " + mRemainingTimes + "点");
            baseViewHolder.setBackgroundResource(R.id.ll_root, R.drawable.iv_card_stored_menu);
            baseViewHolder.setGone(R.id.tv_desc,false);
        }
        boolean current = data.isCurrent();
        baseViewHolder.setGone(R.id.iv_top,current);


    }


}
