/*
 * A bottom list picker. show(items, selectPos) replaces the list contents, preselects a position
 * in the adapter and opens the popup. Confirm reports the adapter's current checked position to
 * the listener given at construction and then dismisses. The adapter is built once over the datas
 * list, so show refreshes the rows by mutating that same list and notifying the adapter.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.adapter.BottomSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BottomSelectDialog extends BasePopupWindow {
    private RecyclerView rvContent;
    /**
     * show clears and refills this same list instead of assigning a new one, because this is the
     * list given to the adapter in init.
     */
    private List<String> datas = new ArrayList<>();
    private BottomSelectAdapter bottomSelectAdapter;
    private TextView tvConfirm;
    private TextView tvTitle;
    private DialogListener dialogListener;
    public BottomSelectDialog(Context context,DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        init();
    }

    private void init() {
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("确定");
        tvTitle = findViewById(R.id.title);
        tvTitle.setText("请选择反馈类型");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reports whatever position the adapter currently marks as checked, which starts as
               // the selectPos passed to show. A null listener from the constructor throws here.
               dialogListener.getSelectedPos(bottomSelectAdapter.getCheckBoxPos());
                dismiss();
            }
        });


        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomSelectAdapter = new BottomSelectAdapter(datas, rvContent);
        rvContent.setAdapter(bottomSelectAdapter);
    }
    public void show(List<String> items,int selectPos){
        datas.clear();
        datas.addAll(items);
        bottomSelectAdapter.setCheckBoxPos(selectPos);
        bottomSelectAdapter.notifyDataSetChanged();
        showPopupWindow();
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bottom_select);
    }
    public interface DialogListener{
        void getSelectedPos(int selectPos);
    }
}
