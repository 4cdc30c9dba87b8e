/*
 * Shows question-and-answer entries, one row each, binding every entry's title and content text to
 * two text views. It holds no state beyond the list it is given.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;

import java.util.List;

public class QAAdapter extends BaseQuickAdapter<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean, BaseViewHolder> {
    public QAAdapter(@Nullable List<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean> data) {
        super(R.layout.item_q_a, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FirstOrderBean.RetBean.MediaBean.TipsBean.QABean data) {
        baseViewHolder.setText(R.id.tv_title,data.getTitle());
        baseViewHolder.setText(R.id.tv_content,data.getContent());
    }
}
