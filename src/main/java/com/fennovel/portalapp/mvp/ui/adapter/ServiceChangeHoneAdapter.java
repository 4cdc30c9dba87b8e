/*
 * Binds NotExpiredBean orders into item_service_change rows. Card art goes on iv_background, and
 * expired top-grade items get a gray background on the whole row. Which of the time,
 * remaining-count and appointment views are visible depends on the category id, the expiry flag
 * and the order status. Categories -1 and -2 hide the appointment label and show a remaining count
 * whose number is enlarged with a size span; other categories show a date range and the
 * appointment label unless expired. Later steps in convert override earlier ones: the order-status
 * check can replace tv_time, and the title set early is rewritten at the end.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;

import java.util.List;

public class ServiceChangeHoneAdapter extends BaseQuickAdapter<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean, BaseViewHolder> {
    public ServiceChangeHoneAdapter(List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> data) {
        super(R.layout.item_service_change, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean item) {

        //设置背景
        baseViewHolder.setBackgroundResource(R.id.rl_root, 0);
        // rl_root has just been reset to no background, so only an expired top-grade item ends up
        // with the gray row background, and a reused holder does not keep it.
        if(item.getIsTopGrade() == 2){
            if(item.getIsExpired()==1){
                baseViewHolder.setBackgroundResource(R.id.rl_root, R.drawable.bg_high_level_gray);
                // The card art is cleared so that only the gray row background shows for this
                // case.
                baseViewHolder.setBackgroundResource(R.id.iv_background, 0);
            }else{
                baseViewHolder.setBackgroundResource(R.id.iv_background, R.drawable.bg_high_level);
            }

        }else{
            // Here the second argument is the expiry flag, so getResId returns the gray art for
            // ids 14 to 17 when isExpired is 1.
            baseViewHolder.setBackgroundResource(R.id.iv_background, getResId(item.getServiceCataId(), item.getIsExpired()));
        }

        baseViewHolder.setText(R.id.tv_title, item.getServiceCataName());
        // For these two ids only the end date is shown, and tv_time is hidden when that date is
        // empty.
        if (item.getServiceCataId() == -1 || item.getServiceCataId() == -2) {
            baseViewHolder.setGone(R.id.tv_appointment, true);
            baseViewHolder.setText(R.id.tv_time, item.getEndDate());
            baseViewHolder.setGone(R.id.tv_time, TextUtils.isEmpty(item.getEndDate()));

            // The length of reNumber sets the end of the size span below, so the span always
            // covers exactly the formatted number.
            String reNumber = ArmsUtils.doubleTrans(item.getRemainingTimes());
            if(item.getServiceCataId() == -1){
                // For id -1, the count is hidden when showNumber is 1.
                baseViewHolder.setGone(R.id.tv_remainingTimes,item.getShowNumber()==1);
                if (!TextUtils.isEmpty(String.valueOf(item.getRemainingTimes()))) {
                    SpannableString spannableString = new SpannableString("还有"+reNumber+"次未服务");
                    // The prefix is two characters, so the span runs from index 2 to 2 plus the
                    // number's length. With reNumber "12" it covers indices 2 to 4, enlarging only
                    // "12" to 16 dip, because the second constructor argument is true.
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true), 2, reNumber.length() + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    baseViewHolder.setText(R.id.tv_remainingTimes,spannableString);
                }
            }else{
                // Same layout as above: a two-character prefix, then the number at 16 dip.
                SpannableString spannableString = new SpannableString("剩余"+reNumber+"点");
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 2, reNumber.length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                baseViewHolder.setText(R.id.tv_remainingTimes,spannableString);

                // The count row is hidden when the remaining value is 0, even though its text was
                // set just before.
                baseViewHolder.setGone(R.id.tv_remainingTimes,item.getRemainingTimes()==0);
            }

        } else {
            // Non-card categories show the full start-end range and no remaining count.
            baseViewHolder.setGone(R.id.tv_appointment, false);
            baseViewHolder.setText(R.id.tv_time, item.getStartDate() + "-" + item.getEndDate());
            baseViewHolder.setGone(R.id.tv_time, TextUtils.isEmpty(item.getEndDate()));
            baseViewHolder.setGone(R.id.tv_remainingTimes,true);

            // An expired order hides the appointment label, overriding the visible state set just
            // above.
            if(item.getIsExpired()==1){
                baseViewHolder.setGone(R.id.tv_appointment, true);
            }else{
                baseViewHolder.setGone(R.id.tv_appointment, false);
            }
        }
        baseViewHolder.setText(R.id.tv_name, item.getWorkerName());
        // isCurrent is read once and drives both the iv_top visibility and the choice of iv_new
        // icon.
        boolean isCurrent = item.isCurrent();
        baseViewHolder.setText(R.id.tv_appointment, item.getOrderStatusStr());
        // Status 5 or 1 forces tv_time visible with the start date as submission time. This
        // applies even to card categories whose end date was empty and had hidden the view.
        if (item.getOrderStatus() == 5 || item.getOrderStatus() == 1) {
            baseViewHolder.setGone(R.id.tv_time, false);
            baseViewHolder.setText(R.id.tv_time, "提交时间：" + item.getStartDate());
        }
        // setGone with true hides the view, so iv_top is hidden for current items and shown for
        // the rest.
        baseViewHolder.setGone(R.id.iv_top, isCurrent);
        baseViewHolder.setImageResource(R.id.iv_new, isCurrent?R.drawable.icon_new:R.drawable.icon_new_gray);
        // iv_new is shown only when isRead is 1; any other value hides it.
        baseViewHolder.setGone(R.id.iv_new, item.getIsRead() ==1 ? false:true);

        // The title set near the top is rewritten here, with firstTag appended directly when it is
        // non-empty.
        if(!TextUtils.isEmpty(item.getFirstTag())){
            baseViewHolder.setText(R.id.tv_title, item.getServiceCataName() + item.getFirstTag());
        }else{
            baseViewHolder.setText(R.id.tv_title, item.getServiceCataName());
        }
    }


    /**
     * Same mapping as in ServiceChangeAdapter, except that the gray variant is chosen when the
     * second argument is 1, not 9. Unknown ids give -1.
     */
    private int getResId(int serviceId, int startus) {
        int res = -1;
        switch (serviceId){
            case -2://储值单
                if(startus ==1){
                    res = R.drawable.bg_change_service_store_value_card;
                }else{
                    res = R.drawable.bg_change_service_store_value_card;
                }
                break;
            case -1://年卡
                if(startus ==1){
                    res = R.drawable.bg_service_change_year_card;
                }else{
                    res = R.drawable.bg_service_change_year_card;
                }
                break;
            case 14:
                res = R.drawable.bg_wybm;
                if(startus ==1 && serviceId==14){
                    res = R.drawable.bg_wybm_gray;
                }
                break;
            case 16:
                res = R.drawable.bg_wyyy;
                if(startus ==1 && serviceId==16){
                    res = R.drawable.bg_wyyy_gray;
                }
                break;
            case 15:
                res = R.drawable.bg_wyyz;
                if(startus ==1 && serviceId==15){
                    res = R.drawable.bg_wyyz_gray;
                }
                break;
            case 17:
                res = R.drawable.bg_wyyl;
                if(startus ==1 && serviceId==17){
                    res = R.drawable.bg_wyyl_gray;
                }
                break;
        }
        return res;
    }

    /**
     * Maps the category id to its normal (non-gray) drawable and returns -1 for ids outside the
     * six cases.
     */
    private int getResId(int serviceId) {
        int res = -1;
        switch (serviceId){
            case -2://储值单
                res = R.drawable.bg_change_service_store_value_card;
                break;
            case -1://年卡
                res = R.drawable.bg_service_change_year_card;
                break;
            case 14:
                res = R.drawable.bg_wybm;
                break;
            case 16:
                res = R.drawable.bg_wyyy;
                break;
            case 15:
                res = R.drawable.bg_wyyz;
                break;
            case 17:
                res = R.drawable.bg_wyyl;
                break;
        }
        return res;
    }
}
