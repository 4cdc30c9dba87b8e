/*
 * Lists year-card services, each with a name and an action label taken from its target object.
 * Items whose label is the buy-now text show a recommendation view. All other items show a
 * remaining-count line with the number enlarged and coloured. Tapping any item passes its target
 * to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;

import java.util.List;

public class YearCardAppointAdapter extends BaseQuickAdapter<YearCardBean.RetBean.ServiceListBean.ServicePageListBean, BaseViewHolder> {
    public YearCardAppointAdapter(List<YearCardBean.RetBean.ServiceListBean.ServicePageListBean> datas) {
        super(R.layout.item_year_card_appoint, datas);
        // The click listener is registered once in the constructor and reads the item by position
        // from the adapter's current data, so it follows later data changes.
        setOnItemClickListener((adapter, view, position) -> {
            YearCardBean.RetBean.ServiceListBean.ServicePageListBean item = (YearCardBean.RetBean.ServiceListBean.ServicePageListBean) adapter.getData().get(position);
            UIJump.handleTargetBean(getContext(), item.getTargetvo().getTarget());
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, YearCardBean.RetBean.ServiceListBean.ServicePageListBean item) {
        helper.setText(R.id.name, item.getCname())
                .setText(R.id.tv_operation, item.getTargetvo().getTargetText());
        // The label text alone chooses the layout: the buy-now label shows the recommendation
        // view, and any other label shows the remaining count.
        if (item.getTargetvo().getTargetText().equals("立即购买")) {
            helper.getView(R.id.sum).setVisibility(View.GONE);
            helper.getView(R.id.recommend).setVisibility(View.VISIBLE);
        } else {
            SpannableString sum = new SpannableString("剩余" + item.getSum() + "/次");
            // The prefix is two characters long, so the count starts at index 2. Example: a sum of
            // "12" builds a four-character prefix-and-count, and indices 2–4 cover "12", which
            // gets a 21 dp size (the true flag means dip units) and an orange colour.
            sum.setSpan(new AbsoluteSizeSpan(21, true), 2, item.getSum().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sum.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8F1F")), 2, item.getSum().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView viewById = helper.getView(R.id.sum);
            viewById.setText(sum);
            helper.getView(R.id.sum).setVisibility(View.VISIBLE);
            helper.getView(R.id.recommend).setVisibility(View.GONE);
        }
    }
}
