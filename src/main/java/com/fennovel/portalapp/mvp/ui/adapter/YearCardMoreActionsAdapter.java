/*
 * Shows the annual card's service actions as items with a label and a Glide-loaded image; tapping
 * an item passes its target to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.YearCardPlanBean;

import java.util.List;

/**
 * 年卡更多操作适配器
 */
public class YearCardMoreActionsAdapter extends BaseQuickAdapter<YearCardPlanBean.RetBean.ServicespotBean, BaseViewHolder> {

    public YearCardMoreActionsAdapter(List<YearCardPlanBean.RetBean.ServicespotBean> data) {
        super(R.layout.item_year_card_more_actions, data);
        setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter passed to the listener and cast to the bean type,
            // which matches because this adapter is typed to hold ServicespotBean items.
            UIJump.handleTargetBean(getContext(), ((YearCardPlanBean.RetBean.ServicespotBean) adapter.getData().get(position)).getTarget());
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YearCardPlanBean.RetBean.ServicespotBean bean) {
        baseViewHolder.setText(R.id.tv, bean.getTargetText());
        // The image comes from the bean's url, while the label above uses its target text rather
        // than a separate title.
        Glide.with(getContext()).load(bean.getUrl()).into((ImageView) baseViewHolder.getView(R.id.iv));
    }
}
