/*
 * Shows a popup list of items for one order and lets the user pick one. setData flags each item
 * whose order id matches the dialog's orderId as current and hands the list to the adapter.
 * Tapping an item posts an EventBusMessage carrying its id, dismisses the popup and moves the
 * current flag to that item. notifyRecyclerview redraws the list after such flag changes, and the
 * close icon only dismisses.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.EventBusMessage;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;
import com.fennovel.portalapp.mvp.ui.adapter.ServiceChangeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ServiceChangeDialog extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ServiceChangeAdapter mAdapter;
    private List<MonthChangeServiceBean.RetBean.ItemsBean> datas;
    private ImageView ivClose;
    /**
     * Compared with each item's order id in setData. It is assigned after the list is built, and
     * only setData reads it.
     */
    private int orderId;

    public ServiceChangeDialog(Context context,int orderId) {
        super(context);
        recyclerView = findViewById(R.id.recycle);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        initRecyclerView();
        this.orderId=orderId;
    }

    private void initRecyclerView() {
        datas = new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ServiceChangeAdapter(datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<MonthChangeServiceBean.RetBean.ItemsBean> data = mAdapter.getData();
                // Listeners receive code 12 with the item's id. The post happens before the flags
                // change.
                EventBus.getDefault().post(new EventBusMessage(12,data.get(position).getId()));
                dismiss();
                // Mark only the clicked item as the current one
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCurrent(false);
                }
                data.get(position).setCurrent(true);

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_service_change);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setData(List<MonthChangeServiceBean.RetBean.ItemsBean> datas) {
        // Only sets flags to true: items already flagged stay flagged, and several matches all
        // become current.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getOrderId()==orderId){
                datas.get(i).setCurrent(true);
            }
        }
        // The adapter takes this list as its data, so the flags set above and later clicks change
        // the caller's items.
        mAdapter.setNewInstance(datas);
    }
    public void notifyRecyclerview(){
        // The click handler changes flags without notifying the adapter, so the list shows them
        // only after this runs.
        if (null!=mAdapter) mAdapter.notifyDataSetChanged();
    }
}
