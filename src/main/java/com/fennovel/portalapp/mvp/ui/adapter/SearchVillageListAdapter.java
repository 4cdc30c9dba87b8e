/*
 * Shows community search results as ListView rows, reusing inflated rows through a ViewHolder kept
 * as the view's tag. Each row shows the community name and an address line built from city, region
 * and address. Each bind installs a click listener that hands that row's bean to the one
 * OnClickItem set by setOnClickItem.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;

import java.util.List;

/**
 * ListView adapter for the communities found by a keyword search: community name, and city, region
 * and address joined below it; a tap hands the community to the listener.
 */
public class SearchVillageListAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null. getCount treats null as an empty list.
     */
    private List<SeachCommunityBean.RetBean.CommunityListBean> villageList;
    private Context mContext;
    private OnClickItem onMyClickItem;

    class ViewHolder {
        TextView name;
        TextView address;
    }

    public SearchVillageListAdapter(List<SeachCommunityBean.RetBean.CommunityListBean> list, Context context) {
        villageList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Null gives 0 rows.
        return villageList == null ? 0 : villageList.size();
    }

    @Override
    public SeachCommunityBean.RetBean.CommunityListBean getItem(int position) {
        return villageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position as id, not stable across refills.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Same row layout as SearchLocationListAdapter, so tv_name and tv_address must exist
            // in it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_location, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SeachCommunityBean.RetBean.CommunityListBean bean = villageList.get(position);
        holder.name.setText(bean.getCname());
        // Null or empty parts are skipped and the rest joined without separators. For example,
        // city "A", empty region and address "C" give "AC"; all three missing give "".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getCityname())) {
            sb.append(bean.getCityname());
        }
        if (!TextUtils.isEmpty(bean.getRegionname())) {
            sb.append(bean.getRegionname());
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            sb.append(bean.getAddress());
        }
        holder.address.setText(sb.toString());
        // The bean is captured per bind, so a recycled row hands over the community it shows now.
        convertView.setOnClickListener(v -> {
            if (onMyClickItem != null) {
                onMyClickItem.onClickItem(bean);
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener. Null disables taps.
     */
    public void setOnClickItem(OnClickItem onClickItem) {
        onMyClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickItem(SeachCommunityBean.RetBean.CommunityListBean item);
    }
}
