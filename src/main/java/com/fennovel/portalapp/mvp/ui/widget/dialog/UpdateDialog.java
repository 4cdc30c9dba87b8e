/*
 * Shows an update popup with a vertical list of text lines and an update button. A click on the
 * button is handed to a listener set by the caller. The list starts empty, and setData replaces
 * its contents.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.adapter.UpdateDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 更新app
 */
public class UpdateDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tvVersionNum;
    private ImageView ivBtnUpdate;
    private UpdateDialogAdapter updateDialogAdapter;
    private RecyclerView recyclerView;

    public UpdateDialog(Context context) {
        super(context);
        tvVersionNum = findViewById(R.id.tv_version_num);

        recyclerView = findViewById(R.id.recyclerview);

        ivBtnUpdate = findViewById(R.id.iv_btn_update);
        ivBtnUpdate.setOnClickListener(this);


        // The adapter starts with an empty list, so the RecyclerView can be attached before any
        // data arrives.
        updateDialogAdapter = new UpdateDialogAdapter(new ArrayList<String>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(updateDialogAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_update);
    }

    @Override
    public void onClick(View v) {
        // The click is only forwarded and the popup stays open. With no listener set, the click
        // does nothing.
        if (v.getId() == R.id.iv_btn_update) {
            if (onClickListener != null) {
                onClickListener.onClickListener();
            }
        }
    }

    /**
     * Replaces the whole list shown rather than appending to it.
     */
    public void setData(List<String> data) {
        updateDialogAdapter.setNewInstance(data);
    }

    private OnClickListener onClickListener;

    public void setOnclickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for the update button; it takes no arguments.
     */
    public interface OnClickListener {
        void onClickListener();
    }
}
