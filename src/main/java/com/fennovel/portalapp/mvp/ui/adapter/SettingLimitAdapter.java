/*
 * Binds CustomerLimitListBean entries into item_setting_limit rows showing name, item name and
 * date, with a switch image that reflects isOpen. Tapping the switch only reports the row position
 * to the listener registered through setOnCheckListener. The image changes only when convert runs
 * again, so the listener has to update the item and refresh the row.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;

import java.util.List;

public class SettingLimitAdapter extends BaseQuickAdapter<CustomerLimitListBean.RetBean.ListBean, BaseViewHolder> {
    public SettingLimitAdapter(List<CustomerLimitListBean.RetBean.ListBean> data) {
        super(R.layout.item_setting_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerLimitListBean.RetBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_name,item.getName());
        baseViewHolder.setText(R.id.tv_type,item.getItemName());
        baseViewHolder.setText(R.id.tv_time,item.getDate());

        ImageView cb = baseViewHolder.findView(R.id.cb);
        // Only isOpen equal to 2 shows the open icon; every other value shows the closed one.
        if(item.getIsOpen() == 2){
            cb.setImageResource(R.drawable.icon_switch_open);
        }else{
            cb.setImageResource(R.drawable.icon_switch_close);
        }

        // A new listener replaces the previous one on each bind. The position is read at click
        // time, so it reflects moves made since binding; it can be RecyclerView.NO_POSITION while
        // the row is being removed.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no registered listener, a tap does nothing.
                if(onCheckListener!=null){
                    onCheckListener.onCheckListener(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener listener){
        onCheckListener = listener;
    }

    /**
     * Receives the adapter position of the row whose switch was tapped.
     */
    public interface OnCheckListener{
        void onCheckListener(int pos);
    }
}
