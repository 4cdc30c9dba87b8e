/*
 * Shows the places near the map centre (PoiItem results) as ListView rows. Each inflated row is
 * reused through a ViewHolder kept as the view's tag. Every bind installs fresh click listeners on
 * the row and on its location icon. Each listener passes that row's item to the one onClickItem
 * listener set by setOnClickItem, and taps do nothing while none is set. joinAddress builds the
 * address line and is shared with SearchLocationListAdapter.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.fennovel.portalapp.R;

import java.util.List;

/**
 * ListView adapter for the places near the map centre: name, address, and a location icon that
 * moves the map back to that place.
 */
public class LocationListAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null. getCount reports 0 for null, so the ListView then asks
     * for no rows.
     */
    private List<PoiItem> locationList;
    private Context mContext;

    /**
     * Read at tap time rather than at bind time, so a listener set after rows are shown still
     * receives their taps.
     */
    private onClickItem onMyClickItem;

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView name;
        TextView address;
        ImageView location;
    }

    /**
     * The list is held as given; the caller refills it and calls notifyDataSetChanged.
     */
    public LocationListAdapter(List<PoiItem> list, Context context) {
        locationList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return locationList == null ? 0 : locationList.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return locationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself. The parent
            // is still given so the layout's root params apply.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_location_naearby_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.location = (ImageView) convertView.findViewById(R.id.iv_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is captured by the lambdas below. Listeners are replaced on every bind, so a
        // recycled row always reports the item it currently shows.
        PoiItem item = locationList.get(position);
        holder.name.setText(item.getTitle());
        holder.address.setText(joinAddress(item));
        convertView.setOnClickListener(v -> {
            if (onMyClickItem != null) {
                onMyClickItem.myItemClick(item);
            }
        });
        holder.location.setOnClickListener(v -> {
            if (onMyClickItem != null) {
                onMyClickItem.myLocationClick(item);
            }
        });
        return convertView;
    }

    /**
     * City, district and street address joined without separators, skipping empty parts.
     */
    static String joinAddress(PoiItem item) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCityName())) {
            sb.append(item.getCityName());
        }
        if (!TextUtils.isEmpty(item.getAdName())) {
            sb.append(item.getAdName());
        }
        if (!TextUtils.isEmpty(item.getSnippet())) {
            sb.append(item.getSnippet());
        }
        return sb.toString();
    }

    /**
     * Replaces any earlier listener. Passing null turns taps off.
     */
    public void setOnClickItem(onClickItem onClickItem) {
        onMyClickItem = onClickItem;
    }

    /**
     * myItemClick fires for the whole row, myLocationClick for the location icon.
     */
    public interface onClickItem {
        void myItemClick(PoiItem item);

        void myLocationClick(PoiItem item);
    }
}
