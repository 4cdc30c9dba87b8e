/*
 * Lists bank transfer fields as name/value rows and copies a row's value to the system clipboard
 * when the row is tapped. convert shows the name and value and makes the copy hint visible only
 * for beans whose isHasCopy is true.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.BankTransferBean;

import java.util.List;

/**
 * 银行转账信息列表
 */
public class BankTransferTopAdapter extends BaseQuickAdapter<BankTransferBean, BaseViewHolder> {

    public BankTransferTopAdapter(List<BankTransferBean> packetList) {
        super(R.layout.item_bank_transfer_info, packetList);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The copy runs on any row tap, including rows whose copy hint is hidden; the
                // value comes from packetList at the tapped position, and the "复制" label only
                // describes the clip.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("复制", packetList.get(position).getValue());
                cm.setPrimaryClip(mClipData);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, BankTransferBean cardChooseBean) {
        helper.setText(R.id.tv_name, cardChooseBean.getName());
        helper.setText(R.id.tv_value, cardChooseBean.getValue());

        boolean hasCopy = cardChooseBean.isHasCopy();
        TextView tvCopy = helper.getView(R.id.tv_copy);

        // INVISIBLE rather than GONE keeps the hint's space, so rows with and without it keep the
        // same layout.
        if (hasCopy){
            tvCopy.setVisibility(View.VISIBLE);
        }else{
            tvCopy.setVisibility(View.INVISIBLE);
        }

    }

}
