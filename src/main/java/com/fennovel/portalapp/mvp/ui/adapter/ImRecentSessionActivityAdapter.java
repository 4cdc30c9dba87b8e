/*
 * Shows recent chat sessions in a list with load-more support. Each row shows the session name and
 * an avatar with 6 dp rounded corners. Taps become calls on the Click callback passed to the
 * constructor, carrying the tapped session's data.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.widget.GlideRoundedCornersTransform;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;

import java.util.List;

public class ImRecentSessionActivityAdapter extends BaseQuickAdapter<SessionBean.RetBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private Click click;

    public ImRecentSessionActivityAdapter(List<SessionBean.RetBean.DataBean> data, Click click) {
        super(R.layout.layout_recent_session_list_item, data);
        this.click = click;
        // The listener reads the item from the adapter's current data at the tapped position, so
        // it reports the session shown there at tap time.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                click.clickItem((SessionBean.RetBean.DataBean) adapter.getData().get(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionBean.RetBean.DataBean item) {
        helper.setText(R.id.tv_nickname,item.getName());

        RequestOptions requestOptions = new RequestOptions();
        // optionalTransform applies the rounding only to resource types the transform supports and
        // does not fail on others. dp2px turns 6 dp into pixels for the screen density.
        requestOptions.optionalTransform(new GlideRoundedCornersTransform(UIUtils.dp2px(6), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(getContext())
                .load(item.getIcon())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.img_head));

    }

    /**
     * Implemented by the host screen to receive the session data of a tapped row.
     */
    public interface Click {
        void clickItem(SessionBean.RetBean.DataBean itemBean);
    }
}
