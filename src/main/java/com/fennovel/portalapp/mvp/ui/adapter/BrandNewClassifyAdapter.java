/*
 * Shows category names as chips, drawing the selected one with white text on an orange rounded
 * background and the others with grey text on light grey. Selection lives in each bean's
 * isSelected flag; the adapter only reads it, so whoever changes the flag must refresh the rows.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;

import java.util.List;

/**
 * 上新的分类
 */
public class BrandNewClassifyAdapter extends BaseQuickAdapter<NewMemberClassificationBean.RetBean.OneBean, BaseViewHolder> {

    public BrandNewClassifyAdapter(List<NewMemberClassificationBean.RetBean.OneBean> cardChooseBeans) {
        super(R.layout.item_brand_new_classify, cardChooseBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewMemberClassificationBean.RetBean.OneBean datasBean) {

        TextView tv = baseViewHolder.getView(R.id.tv);

        baseViewHolder.setText(R.id.tv, datasBean.getCataName());

        // Both branches set text color and background, so a recycled chip never keeps another
        // row's style.
        if (datasBean.isSelected()) {
            tv.setTextColor(UIUtils.getColor(R.color.white));
            tv.setBackground(UIUtils.getDrawable(R.drawable.shape_bg_ffff8f1f_corner_13dp));
        } else {
            tv.setTextColor(UIUtils.getColor(R.color.color_666666));
            tv.setBackground(UIUtils.getDrawable(R.drawable.shape_bg_fff3f3f3_corner_13dp));
        }
    }


}
