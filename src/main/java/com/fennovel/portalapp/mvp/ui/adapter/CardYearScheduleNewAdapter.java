/*
 * Binds each HomeOrderItemBean to a row showing the service name, people count, start date, a
 * rounded photo, up to two action buttons and a status badge. The status code picks the badge's
 * text, background and text colour through three separate switches, so a new code needs a case in
 * each of them. setBtnText styles each button from its target bean and hides the button when the
 * bean is null. Tapping the row shows a toast while the status is 0, and otherwise passes the
 * item's details target to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;

import java.util.List;

public class CardYearScheduleNewAdapter extends BaseQuickAdapter<HomeOrderItemBean, BaseViewHolder> {


    public CardYearScheduleNewAdapter(List<HomeOrderItemBean> data) {
        super(R.layout.item_card_year_scheule_new, data);
    }

    /**
     * Maps a status code to a button label: 3, 4 and 5 share one label, 7 and 20 each have their
     * own, and any other code gives an empty string.
     */
    private String getBtnText(int status) {
        String text = "";
        switch (status) {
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

    /**
     * Returns the badge label for a status. Codes with no case, such as 1 or 8, give an empty
     * string, while getBackgroundResource and getTextColor still return their default style for
     * them.
     */
    private String getStatusText(int status) {
        String text = "";
        switch (status) {
            case 0:
                text = "预约中";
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

    /**
     * 状态码  0：预约中，3/4/5：待服务，6：服务中，7/9：已完成，20：取消订单，21：违约扣费
     */
    private int getBackgroundResource(int status) {
        int resId = 0;
        switch (status) {
            case 0://预约中
                resId = R.drawable.shape_bg_ffece3_corner_2dp;
                break;
            case 3:
            case 4:
            case 5:
                resId = R.drawable.shape_bg_e7f1ff_corner_2dp;
                break;
            case 6:
                resId = R.drawable.shape_bg_ffffefdf_corner_2dp;
                break;
            case 7://已完成
            case 9://已完成
                resId = R.drawable.shape_bg_ffd4fff1_corner_2dp;
                break;
            case 20://取消订单
            case 21://违约扣费
                resId = R.drawable.shape_bg_fff2f2f2_corner_2dp;
                break;
            // Any code not listed falls back to the same shape as status 0.
            default:
                resId = R.drawable.shape_bg_ffece3_corner_2dp;
                break;
        }
        return resId;
    }

    /**
     * Returns a colour resource id, not a colour value, because it is passed to setTextColorRes,
     * which resolves it.
     */
    private int getTextColor(int status) {
        int resId = 0;
        switch (status) {
            case 0://预约中
                resId = R.color.color_FF6565;
                break;
            case 3:
            case 4:
            case 5:
                resId = R.color.color_ff1677ff;
                break;
            case 6:
                resId = R.color.color_ffff8f1f;
                break;
            case 7://已完成
            case 9://已完成
                resId = R.color.color_ff00b578;
                break;
            case 20://取消订单
            case 21://违约扣费
                resId = R.color.color_999999;
                break;
            // Any code not listed falls back to the same colour as status 0.
            default:
                resId = R.color.color_FF6565;
                break;
        }
        return resId;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeOrderItemBean listBean) {
        helper.setText(R.id.tv_name, listBean.getServiceItem());
        helper.setText(R.id.tv_type1, listBean.getStatusStr());
        helper.setText(R.id.tv_type2, listBean.getStatusStr());
        // Concatenation turns the people count into text, so 3 becomes "3人".
        helper.setText(R.id.tv_people_num, listBean.getPeople() + "人");
        // A null or empty start string shows the fallback label instead of a blank date.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(listBean.getOrderStartString()) ? "其他" : listBean.getOrderStartString());
        TextView tv_btn_left = (TextView) helper.getView(R.id.tv_btn_left);
        TextView tv_btn_right = (TextView) helper.getView(R.id.tv_btn_right);
        helper.setText(R.id.tv_btn_right, listBean.getServiceItem());
        ImageView iv_photo = (ImageView) helper.getView(R.id.iv_photo);
        // Center crop runs before the 20-pixel corner rounding, so the corners are cut from the
        // cropped image.
        Glide.with(getContext()).load(listBean.getServicePhoto()) .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))).into(iv_photo);

        // Both buttons read the same TargetVoList3 bean. When it is null, both buttons are hidden.
        // When it exists, setBtnText still hides each button whose own target is null.
        if (listBean.getTargetVoList3() != null)
            setBtnText(listBean.getTargetVoList3().getTargetVoOne(), tv_btn_left);
        else
            tv_btn_left.setVisibility(View.GONE);

        if (listBean.getTargetVoList3() != null) {
            setBtnText(listBean.getTargetVoList3().getTargetVoTwo(), tv_btn_right);
        } else
            tv_btn_right.setVisibility(View.GONE);
        // The status text set here replaces the status string written to tv_type2 above.
        int status=listBean.getStatus();
        helper.setText(R.id.tv_type2, getStatusText(status));
        int resId=getBackgroundResource(status);
        helper.setBackgroundResource(R.id.tv_type2,resId);
        int colorId= getTextColor(status);
        helper.setTextColorRes(R.id.tv_type2,colorId);
        // The first badge is shown only when reftype is 2.
        helper.setGone(R.id.tv_type1, listBean.getReftype() != 2);

        // The listener is set again on each bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.rl_root).setOnClickListener(v -> {
            // Status 0 is the booking-in-progress state, so the row shows a toast and does not
            // navigate.
            if (listBean.getStatus() == 0) {
                ToastUtil.showShort(getContext(), "该服务还在预约中，暂无服务订单");
                return;
            }
            HomeOrderItemBean.TargetVoListBean.DetailsBean detailsBean = listBean.getTargetVoList().getDetails();
            UIJump.handleTargetBean(getContext(), detailsBean.getTarget());

        });

    }

    /**
     * Shows the button only when a target bean exists. The contact-advisor label gets a left icon,
     * fixed 15dp side padding and a grey border. Any other label gets padding from getWidth, plus
     * an orange outline when buttonBackground is 1 or a filled orange shape otherwise. Both
     * branches set the icon, padding, text colour and background, so a recycled button never keeps
     * the look of its previous row.
     */
    private void setBtnText(HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOneBean, TextView tvBtn) {
        if (targetVoOneBean != null) {
            tvBtn.setVisibility(View.VISIBLE);
            String text = targetVoOneBean.getTargetText();
            if (text.equals("联系顾问")){
                Drawable left = UIUtils.getDrawable( R.drawable.icon_customer_black);//获取资源图片Drawable
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's own minimum size.
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());//包裹图片
                tvBtn.setCompoundDrawables(left, null, null, null);
                tvBtn.setPadding( UIUtils.dp2px(15),UIUtils.dp2px(8),UIUtils.dp2px(15),UIUtils.dp2px(8));
                tvBtn.setTextColor( UIUtils.getColor( R.color.color_333333) );
                tvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_border_ffe0e0e0_corner_14dp));
            }else {
                int width = getWidth(text);
                tvBtn.setPadding( UIUtils.dp2px(width),UIUtils.dp2px(8),UIUtils.dp2px(width),UIUtils.dp2px(8));
                tvBtn.setCompoundDrawables(null,null,null,null );
                tvBtn.setTextColor( UIUtils.getColor( targetVoOneBean.getButtonBackground()==1?R.color.color_FFFF931E:R.color.white) );
                tvBtn.setBackground(getContext().getResources().getDrawable(targetVoOneBean.getButtonBackground()==1?R.drawable.shape_border_ffff931e_corner_14dp:R.drawable.shape_bg_ffff931e_corner_14dp));
            }
            tvBtn.setText(text);
        } else {
            tvBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the side padding in dp from the label length. A 4-character label gives 15, so it
     * gets 15dp on the left and right. Every other length, including 2 and 3, gives 21.
     */
    private int getWidth(String s) {
        int width=21;
        switch (s.length()){
            case 2:
                width=21;
                break;
            case 3:
                width=21;
                break;
            case 4:
                width=15;
                break;
        }
        return width;
    }
}
