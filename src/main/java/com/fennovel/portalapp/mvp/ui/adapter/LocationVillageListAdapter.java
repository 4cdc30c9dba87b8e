/*
 * Feeds a classic list widget with nearby community entries, each row showing a name and an
 * address joined from city, region and street parts. Rows are inflated once and reused through a
 * ViewHolder kept in the view's tag. Taps on a row or on its location icon are forwarded, with
 * that row's bean, to the onClickItem callback set through setOnClickItem.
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

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.SeachCoordintBean;

import java.util.List;

public class LocationVillageListAdapter extends BaseAdapter {

    private List<SeachCoordintBean.RetBean.CommunityListBean> locationList;
    private LayoutInflater inflater;
    private Context mContext;

    private onClickItem onMyClickItem;

    /**
     * Caches the row's child views so a reused row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView name;
        TextView address;
        ImageView location;
    }

    public LocationVillageListAdapter(List<SeachCoordintBean.RetBean.CommunityListBean> list, Context context) {
        locationList = list;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return locationList == null ? 0 : locationList.size();
    }

    @Override
    public SeachCoordintBean.RetBean.CommunityListBean getItem(int position) {
        return locationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // views are cached in the tag. Otherwise the cached holder is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_location_naearby_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.location = (ImageView) convertView.findViewById(R.id.iv_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SeachCoordintBean.RetBean.CommunityListBean bean = locationList.get(position);
        holder.name.setText(bean.getCname());
        String cityname  = bean.getCityname();
        String regionname  = bean.getRegionname();
        String address  = bean.getAddress();
        // Non-empty parts are joined with no separator, and empty or null parts are skipped. For
        // example, city "A", no region and address "B" give "AB".
        String s="";
        s=s+(TextUtils.isEmpty(cityname)?"":cityname);
        s=s+(TextUtils.isEmpty(regionname)?"":regionname);
        s=s+(TextUtils.isEmpty(address)?"":address);
        holder.address.setText(s);
        // Handlers are attached only when a callback is already set at bind time. setOnClickItem
        // must come before rows are drawn, or earlier rows have no handlers until they are bound
        // again. Each bind replaces the handlers, so a reused row reports its current bean.
        if (null != onMyClickItem) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMyClickItem.myItemClick(bean);
                }
            });

            holder.location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMyClickItem.locationClick(bean);
                }
            });
        }
        return convertView;
    }

    public void setOnClickItem(onClickItem onClickItem) {
        onMyClickItem = onClickItem;
    }

    /**
     * Implemented by the host: myItemClick fires for a tap anywhere on the row, and locationClick
     * for a tap on the location icon.
     */
    public interface onClickItem {
        void myItemClick(SeachCoordintBean.RetBean.CommunityListBean bean);
        void locationClick(SeachCoordintBean.RetBean.CommunityListBean bean);
    }


}
