/*
 * Binds temporary limit increase records into a paged list, and LoadMoreModule lets the host
 * attach the adapter's load-more module. Each row shows a status label coloured by status and a
 * more icon that appears only for status 2. It also shows the price with a currency sign, a type
 * label from getText and the date.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;

import java.util.List;

/**
 * 临时提额
 */
public class TemporaryIncreaseAdapter extends BaseQuickAdapter<CustomerLimitTemporaryLimitListBean.RetBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public TemporaryIncreaseAdapter(List<CustomerLimitTemporaryLimitListBean.RetBean.ListBean> data) {
        super(R.layout.item_temporary_increase, data);
    }

    /**
     * Status values other than 1, 2 and 3 match no case, so the state text, colour and more icon
     * keep whatever the recycled holder showed last.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerLimitTemporaryLimitListBean.RetBean.ListBean limitSettingBean) {
        //提额状态 1:已失效 2:提现生效 3:已取消
        switch (limitSettingBean.getTemporaryStatus()) {
            case 1:
                baseViewHolder.setText(R.id.tv_state, "提额已失效");
                baseViewHolder.setTextColor(R.id.tv_state, getContext().getResources().getColor(R.color.color_FF6565));
                //提现生效的时候显示更多
                baseViewHolder.setVisible(R.id.iv_more, false);
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_state, "提现生效");
                baseViewHolder.setTextColor(R.id.tv_state, getContext().getResources().getColor(R.color.color_ff12b5aa));
                //提现生效的时候显示更多
                baseViewHolder.setVisible(R.id.iv_more, true);
                break;
            case 3:
                baseViewHolder.setText(R.id.tv_state, "已取消");
                baseViewHolder.setTextColor(R.id.tv_state, getContext().getResources().getColor(R.color.color_FF6565));
                //提现生效的时候显示更多
                baseViewHolder.setVisible(R.id.iv_more, false);
                break;
        }
        // The price is concatenated as returned, e.g. 200 becomes "￥200".
        baseViewHolder.setText(R.id.tv_price, "￥" + limitSettingBean.getPrice());
        baseViewHolder.setText(R.id.tv_type, getText(limitSettingBean));
        baseViewHolder.setText(R.id.tv_time, limitSettingBean.getDate());
    }


    /**
     * Builds the type label from the record's type; any value other than 1 or 2 returns an empty
     * string, leaving the label blank.
     */
    private String getText(CustomerLimitTemporaryLimitListBean.RetBean.ListBean limitSettingBean) {
        String type = "";
        //1为每日额度,2为总额度
        switch (limitSettingBean.getType()) {
            case 1:
                type = "类型:每日额度";
                break;
            case 2:
                type = "类型:总额度";
                break;
        }
        return type;
    }
}
