/*
 * Binds each user entry of a home order to one list row: a photo cropped and rounded through
 * Glide, a name and a language line with fixed labels, and two badges that depend on numeric
 * flags.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;

import java.util.List;

public class HomeOrderUserListAdapter  extends BaseQuickAdapter<HomeOrderItemBean.RetUserListBean, BaseViewHolder> {


    public HomeOrderUserListAdapter(List<HomeOrderItemBean.RetUserListBean> data) {
        super(R.layout.item_home_order_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOrderItemBean.RetUserListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item.getPhoto())
                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(20)))
                .into(imageView);
        helper.setText(R.id.tv_name,"服务师："+item.getCname());
        helper.setText(R.id.tv_language,"语言:"+item.getLanguage());

        // Only the value 2 shows each badge. Any other value hides it with setVisible, which keeps
        // the view's space in the row.
        helper.setVisible(R.id.tv_text1,item.getBackground_check() == 2);
        helper.setVisible(R.id.tv_text2,item.getVaccine() ==2);

    }
}
