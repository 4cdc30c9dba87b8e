/*
 * Shows keyword-search results (PoiItem) as ListView rows, reusing inflated rows through a
 * ViewHolder kept as the tag. The address line comes from LocationListAdapter.joinAddress, so both
 * place lists format addresses the same way. Each bind installs a row click listener that hands
 * that row's item to the one OnClickItem set by setOnClickItem.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.fennovel.portalapp.R;

import java.util.List;

/**
 * ListView adapter for the places found by a keyword search: name and address per row; a tap
 * hands the place to the listener.
 */
public class SearchLocationListAdapter extends BaseAdapter {

    private List<PoiItem> searchList;
    private Context mContext;
    /**
     * Checked at tap time, so setting it after rows are shown still works, and null makes taps do
     * nothing.
     */
    private OnClickItem onMyClickItem;

    class ViewHolder {
        TextView name;
        TextView address;
    }

    public SearchLocationListAdapter(List<PoiItem> list, Context context) {
        searchList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return searchList == null ? 0 : searchList.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return searchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates the same row layout that SearchVillageListAdapter uses, so both need
            // tv_name and tv_address.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_location, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem item = searchList.get(position);
        holder.name.setText(item.getTitle());
        // Skips empty city, district or snippet parts and joins the rest without separators.
        holder.address.setText(LocationListAdapter.joinAddress(item));
        // Replaced on every bind, so a recycled row reports its current item.
        convertView.setOnClickListener(v -> {
            if (onMyClickItem != null) {
                onMyClickItem.onClickItem(item);
            }
        });
        return convertView;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        onMyClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickItem(PoiItem item);
    }
}
