/*
 * Binds annual card to-do items into a paged list, loading each icon with Glide and styling the
 * button by the type passed to the constructor. A tap on a row hands that item's target to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;

import java.util.List;

/**
 * 年卡待办适配器
 */
public class YearCardAgentsAdapter extends BaseQuickAdapter<YearCardToDoListBean.RetBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed for the adapter's life: 1 selects the filled button background with white text, and
     * any other value selects the outlined background with the other text colour.
     */
    private int mType;

    public YearCardAgentsAdapter(List<YearCardToDoListBean.RetBean.ListBean> data, int type) {
        super(R.layout.item_year_card_argents, data);
        mType = type;
        setOnItemClickListener((adapter, view, position) -> {
            // Reads the bean from the adapter's current list at the clicked position, so it
            // follows any later data replacement.
            YearCardToDoListBean.RetBean.ListBean listBean = getData().get(position);
            UIJump.handleTargetBean(getContext(), listBean.getTarget());
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YearCardToDoListBean.RetBean.ListBean bean) {
        Glide.with(getContext()).load(bean.getImg()).into((ImageView) baseViewHolder.getView(R.id.iv_icon));
        // The second message line is removed with GONE when it is null or empty, so the row
        // collapses instead of leaving a gap.
        baseViewHolder
                .setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content1, bean.getTodoMsg())
                .setText(R.id.tv_content2, bean.getTodoMsg2())
                .setGone(R.id.tv_content2, TextUtils.isEmpty(bean.getTodoMsg2()))
                .setText(R.id.tv_desc, bean.getCreateDate())
                .setText(R.id.tv_btn, bean.getBtn())
                .setBackgroundResource(R.id.tv_btn, mType == 1 ? R.drawable.shape_bg_ff8f1f_corner_12dp : R.drawable.shape_stroke_ffff8f1f_corner_12dp)
                .setTextColor(R.id.tv_btn, getContext().getResources().getColor(mType == 1 ? R.color.white : R.color.color_ffff8f1f))
        ;
    }


}
