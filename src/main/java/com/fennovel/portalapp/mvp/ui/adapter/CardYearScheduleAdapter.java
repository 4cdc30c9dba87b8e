/*
 * Lists the bookings made under a year card. convert fills the service name, party size, times
 * deducted (equal to the party size), total price and dates, then styles the status badge through
 * getStatusText, getBackgroundResource and getTextColor, all keyed by the same numeric status. An
 * action button appears only when the bean carries an action with non-empty text, and tapping it
 * passes the action's target to UIJump. A row tap shows a toast while the status is 0 and
 * otherwise opens the details target. Cancelled (20) and penalised (21) bookings also show how
 * many times were returned.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.MyScheduleDetailBean;

import java.util.List;

/**
 * 年卡的预约计划的列表
 */
public class CardYearScheduleAdapter extends BaseQuickAdapter<MyScheduleDetailBean.RetBean.ItemsBean, BaseViewHolder> {


    /**
     * The list is raw and each item is cast on click, so it must hold only ItemsBean elements.
     */
    public CardYearScheduleAdapter(List data) {
        super(R.layout.item_card_year_schedule, data);

        setOnItemClickListener((adapter, view, position) -> {
            MyScheduleDetailBean.RetBean.ItemsBean itemsBean = (MyScheduleDetailBean.RetBean.ItemsBean) adapter.getData().get(position);
            // Status 0 means the booking is still pending and has no order to open; every other
            // status navigates to the details target.
            if (itemsBean.getStatus() == 0){
                ToastUtil.showShort(getContext(),"该服务还在预约中，暂无服务订单");
            }else{
                UIJump.handleTargetBean(getContext(),itemsBean.getTargetVoList().getDetails().getTarget());
            }

        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyScheduleDetailBean.RetBean.ItemsBean listBean) {

        baseViewHolder.setText(R.id.tv_title, listBean.getServiceItem());//标题
        baseViewHolder.setText(R.id.tv_people, listBean.getPeople() + "人");

        // tv_add_time shows only when reftype is 2.
        baseViewHolder.setGone(R.id.tv_add_time, listBean.getReftype() != 2);

        // The deducted count is the people count, e.g. 3 people gives "抵扣-3次".
        baseViewHolder.setText(R.id.tv_times, "【年卡】抵扣-" + listBean.getPeople() + "次");  //次数
        baseViewHolder.setText(R.id.tv_price, "总价￥" + listBean.getOrderAmount());  //价格
        baseViewHolder.setText(R.id.tv_create_date, "下单时间：" + listBean.getCreatedate());  //创建时间
        baseViewHolder.setText(R.id.tv_service_time, listBean.getOrderDate());  //服务时间


        int status = listBean.getStatus();

        //状态的文字
        String statusText = getStatusText(status);
        baseViewHolder.setText(R.id.tv_status, statusText);


        //背景
        int resId = getBackgroundResource(status);
        baseViewHolder.setBackgroundResource(R.id.tv_status, resId);

        //文字颜色
        int textColor = getTextColor(status);
        baseViewHolder.setTextColor(R.id.tv_status, UIUtils.getColor(textColor));

        MyScheduleDetailBean.RetBean.ItemsBean.TargetVoListBean.ActionBean action = listBean.getTargetVoList().getAction();

        //根据action给出按钮
        if (action != null) {
            baseViewHolder.setText(R.id.tv_btn, action.getTargetText());  //按钮
            // The button is hidden when the action's text is empty, even though the text was just
            // set.
            baseViewHolder.setGone(R.id.tv_btn, TextUtils.isEmpty(action.getTargetText()));
        }else{
            baseViewHolder.setGone(R.id.tv_btn,true); //按钮
        }
        // The listener is replaced on every bind and captures this row's action.
        baseViewHolder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIJump.handleTargetBean(getContext(), action.getTarget());
            }
        });

        //根据状态显示退还次数  取消订单 20 违约扣费 21
        baseViewHolder.setGone(R.id.tv_return_times, status != 20 && status != 21);


        //退还的次数
        int returnNum = listBean.getReturnNum();
        // This later call decides visibility: the line shows only for status 20 or 21 with a
        // nonzero count, e.g. status 20 with returnNum 2 shows "退还次数成功+2次", while returnNum 0
        // hides it.
        baseViewHolder.setGone(R.id.tv_return_times, (status != 20 && status != 21) || returnNum == 0);
        baseViewHolder.setText(R.id.tv_return_times, "退还次数成功+" + returnNum + "次");

    }


    /**
     * Status 1 and any status without a case, such as 2 or 8, keep the red default used for 0.
     */
    private int getTextColor(int status) {
        @ColorRes int resId = R.color.color_FF6565;

        switch (status) {
            case 0: //预约中
                resId = R.color.color_FF6565;
                break;
            case 1:
                break;
            case 3:
            case 5:
            case 4: //待服务
                resId = R.color.color_ff1677ff;
                break;
            case 6: //服务中
                resId = R.color.color_ffff8f1f;
                break;
            case 9:
            case 7: //已完成
                resId = R.color.color_ff00b578;
                break;
            case 20: //取消订单
            case 21: //违约扣费
                resId = R.color.color_999999;
                break;
        }
        return resId;
    }

    /**
     * 根据状态改变背景图
     *
     * @param status
     * @return
     */
    private int getBackgroundResource(int status) {

        // Statuses 0, 1, 8 and any without a case keep the light default background.
        @DrawableRes int resId = R.drawable.shape_bg_ffece3_corner_2dp;

        switch (status) {
            case 0: //预约中
                break;
            case 1:
            case 8:
                break;
            case 3:
            case 5:
            case 4: //待服务
                resId = R.drawable.shape_bg_e7f1ff_corner_2dp;
                break;
            case 6:
                resId = R.drawable.shape_bg_ffffefdf_corner_2dp; //服务中
                break;
            case 9:
            case 7:
                resId = R.drawable.shape_bg_ffd4fff1_corner_2dp; //已完成
                break;
            case 20: //取消订单
            case 21: //违约扣费
                resId = R.drawable.shape_bg_fff2f2f2_corner_2dp;
                break;
        }

        return resId;
    }


    /**
     * Status 1 and any status without a case give an empty string, so the badge is blank but still
     * colored by the other two lookups.
     */
    private String getStatusText(int status) {
        String text = "";
        switch (status) {
            case 0:
                text = "预约中";
                break;
            case 1:
                break;
            case 3:
            case 4:
            case 5:
                text = "待服务";
                break;
            case 6:
                text = "服务中";
                break;
            case 7:
            case 9:
                text = "已完成";
                break;
            case 20:
                text = "取消订单";
                break;
            case 21:
                text = "违约扣费";
                break;
        }
        return text;
    }

    private String getBtnText(int status) {
        String text = "";
        switch (status) {
            case 0:
                break;
            case 3:
            case 4:
            case 5:
                text = "更换时间";
                break;
            case 7:
                text = "评价";
                break;
            case 20:
                text = "再次购买";
                break;
        }
        return text;
    }

}
