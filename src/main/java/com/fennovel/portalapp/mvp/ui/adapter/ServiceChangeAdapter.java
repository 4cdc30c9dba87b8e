/*
 * Binds MonthChangeServiceBean items into item_service_change rows. Each row gets a background, a
 * title, a start-end date range and the order status text. Items whose isTopGrade is 2 get
 * bg_high_level directly. Every other item gets its background from getResId(int, int), which maps
 * the category id to a drawable. For ids 14 to 17 that method picks the gray variant when status
 * is 9.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;

import java.util.List;

public class ServiceChangeAdapter extends BaseQuickAdapter<MonthChangeServiceBean.RetBean.ItemsBean, BaseViewHolder> {
    public ServiceChangeAdapter(List<MonthChangeServiceBean.RetBean.ItemsBean> data) {
        super(R.layout.item_service_change, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonthChangeServiceBean.RetBean.ItemsBean item) {
        baseViewHolder.getAbsoluteAdapterPosition();
        //设置背景
        if(item.getIsTopGrade() == 2){
            baseViewHolder.setBackgroundResource(R.id.rl_root, R.drawable.bg_high_level);
        }else{
            baseViewHolder.setBackgroundResource(R.id.rl_root, getResId(item.getServiceCataId(), item.getStatus()));
        }

        baseViewHolder.setText(R.id.tv_title, item.getServiceCataName());
        // The two dates are joined as given with a hyphen, so an empty start date yields text that
        // begins with "-".
        baseViewHolder.setText(R.id.tv_time, item.getStartDate() + "-" + item.getEndDate());

        item.isCurrent();

        TextView tvState = baseViewHolder.getView(R.id.tv_state);

        // tv_appointment carries the order status string supplied by the item, not text built
        // here.
        baseViewHolder.setText(R.id.tv_appointment, item.getOrderStatusStr());
    }

    /**
     * Returns -1 when serviceId matches no case. For -2 and -1, both sides of the status test pick
     * the same drawable, so status changes nothing there. Example: id 15 with status 9 gives
     * bg_wyyz_gray, and id 15 with status 3 gives bg_wyyz.
     */
    private int getResId(int serviceId, int startus) {
        int res = -1;
        switch (serviceId){
            case -2://储值单
                if(startus ==9){
                    res = R.drawable.bg_change_service_store_value_card;
                }else{
                    res = R.drawable.bg_change_service_store_value_card;
                }
                break;
            case -1://年卡
                if(startus ==9){
                    res = R.drawable.bg_service_change_year_card;
                }else{
                    res = R.drawable.bg_service_change_year_card;
                }
                break;
            case 14:
                res = R.drawable.bg_wybm;
                if(startus ==9 && serviceId==14){
                    res = R.drawable.bg_wybm_gray;
                }
                break;
            case 16:
                res = R.drawable.bg_wyyy;
                if(startus ==9 && serviceId==16){
                    res = R.drawable.bg_wyyy_gray;
                }
                break;
            case 15:
                res = R.drawable.bg_wyyz;
                if(startus ==9 && serviceId==15){
                    res = R.drawable.bg_wyyz_gray;
                }
                break;
            case 17:
                res = R.drawable.bg_wyyl;
                if(startus ==9 && serviceId==17){
                    res = R.drawable.bg_wyyl_gray;
                }
                break;
        }
        return res;
    }

    /**
     * Maps the type codes "wy", "yy", "ys" and "yl" to the same drawable pairs used for ids 14,
     * 16, 15 and 17, taking the gray variant when status is 9. Any other string yields -1, and a
     * null type throws NullPointerException from the string switch.
     */
    private int getResId(String type, int status) {
        int res = -1;
        switch (type){
            case "wy":
                res = R.drawable.bg_wybm;
                if(status == 9){
                    res = R.drawable.bg_wybm_gray;
                }
                break;
            case "yy":
                res = R.drawable.bg_wyyy;
                if(status == 9){
                    res = R.drawable.bg_wyyy_gray;
                }
                break;
            case "ys":
                res = R.drawable.bg_wyyz;
                if(status == 9){
                    res = R.drawable.bg_wyyz_gray;
                }
                break;
            case "yl":
                res = R.drawable.bg_wyyl;
                if(status == 9){
                    res = R.drawable.bg_wyyl_gray;
                }
                break;
        }
        return res;
    }
}
