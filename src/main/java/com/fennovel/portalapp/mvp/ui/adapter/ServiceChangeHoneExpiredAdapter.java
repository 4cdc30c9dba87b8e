/*
 * Binds NotExpiredBean items into item_service_change rows using only gray backgrounds. Top-grade
 * items get bg_high_level_gray, and all other items get gray card art that getResId looks up from
 * the category id. Each row shows the title (with firstTag appended when present), the start-end
 * range and the worker name. tv_state and tv_appointment are hidden on every bind.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;

import java.util.List;

public class ServiceChangeHoneExpiredAdapter extends BaseQuickAdapter<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean, BaseViewHolder> {
    public ServiceChangeHoneExpiredAdapter(List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> data) {
        super(R.layout.item_service_change, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean item) {
        baseViewHolder.getAbsoluteAdapterPosition();
        //设置背景
        if(item.getIsTopGrade() == 2){
            // The background is set on rl_root here, whereas ServiceChangeHoneAdapter draws the
            // card art on iv_background.
            baseViewHolder.setBackgroundResource(R.id.rl_root, R.drawable.bg_high_level_gray);
        }else{
            baseViewHolder.setBackgroundResource(R.id.rl_root, getResId(item.getServiceCataId()));
        }

        baseViewHolder.setText(R.id.tv_title, item.getServiceCataName());
        baseViewHolder.setText(R.id.tv_time, item.getStartDate() + "-" + item.getEndDate());
        // This name is overwritten by the worker name at the end of convert, so the worker name is
        // what shows.
        baseViewHolder.setText(R.id.tv_name, item.getMonthManagerName());
        TextView tvState = baseViewHolder.getView(R.id.tv_state);

        tvState.setVisibility(View.GONE);
        item.isCurrent();
        baseViewHolder.setGone(R.id.tv_appointment, true);
        if(!TextUtils.isEmpty(item.getFirstTag())){
            baseViewHolder.setText(R.id.tv_title, item.getServiceCataName() + item.getFirstTag());
        }else{
            baseViewHolder.setText(R.id.tv_title, item.getServiceCataName());
        }

        baseViewHolder.setText(R.id.tv_name, item.getWorkerName());
    }

    /**
     * Starts from bg_wybm_gray, so ids outside 14 to 17, including -1 and -2, still get a gray
     * drawable rather than -1.
     */
    private int getResId(int serviceId) {
        int res = R.drawable.bg_wybm_gray;
        switch (serviceId){
            case 14:
                res = R.drawable.bg_wybm_gray;
                break;
            case 16:
                res = R.drawable.bg_wyyy_gray;
                break;
            case 15:
                res = R.drawable.bg_wyyz_gray;
                break;
            case 17:
                res = R.drawable.bg_wyyl_gray;
                break;
        }
        return res;
    }
}
