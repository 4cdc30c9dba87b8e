/*
 * Binds to-do entries, each showing its title and a button label.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;

import java.util.List;

/**
 * 待办适配器
 */
public class ToDoAdapter extends BaseQuickAdapter<IndexInfoBean.RetBean.TodosBean, BaseViewHolder> {

    public ToDoAdapter(List<IndexInfoBean.RetBean.TodosBean> data) {
        super(R.layout.item_to_do_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexInfoBean.RetBean.TodosBean bean) {
        baseViewHolder.setText(R.id.tv_content, bean.getTitle());
        // A null or empty button text falls back to "查看", so the status view never shows a blank
        // label.
        baseViewHolder.setText(R.id.tv_status, TextUtils.isEmpty(bean.getBtn())?"查看":bean.getBtn());

    }
}
