/*
 * Fills a plain list of service items, putting each item's service content text into the row's
 * single text view and nothing else. It keeps no state and handles no clicks; the list passed to
 * the constructor, which may be null, is the data shown.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

//服务明细
public class ProfessionalAdapter extends BaseQuickAdapter<IndexInfoDetailBean.RetBean.DedicationBean.ListBean, BaseViewHolder> {
    public ProfessionalAdapter(@Nullable List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> data) {
        super(R.layout.item_professional, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, IndexInfoDetailBean.RetBean.DedicationBean.ListBean data) {
        baseViewHolder.setText(R.id.tv_content, data.getServiceContent());
    }
}
