/*
 * Shows community search results, each row with the community's name and an address line. The
 * address joins the city name, the region name and the aliased name with no separators, so the
 * three strings appear back to back. The constructor takes a raw List, so element types are not
 * checked at compile time.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SeachCommunityBean.RetBean.CommunityListBean, BaseViewHolder> {
    //搜索结果
    public SearchResultAdapter(List data) {
        super(R.layout.layout_search_location_naearby_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,  SeachCommunityBean.RetBean.CommunityListBean communityListBean) {
        baseViewHolder.setText(R.id.tv_name,communityListBean.getCname());
        String address = communityListBean.getCityname() + communityListBean.getRegionname() + communityListBean.getCnameWithAlias();
        baseViewHolder.setText(R.id.tv_address, address);
    }
}
