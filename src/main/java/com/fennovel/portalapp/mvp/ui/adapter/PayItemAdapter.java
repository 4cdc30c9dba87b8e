/*
 * Lists payment methods with an icon, a name and a checkbox, and keeps at most one selected by
 * storing a single selected position. A tap on the row or on the checkbox toggles that position,
 * so tapping the selected row clears it. Every row is then rebound so each checkbox shows the new
 * value, and the host reads the choice through getCheckBoxPos.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;

import java.util.List;

public class PayItemAdapter extends BaseQuickAdapter<TargetBean.MapParamBean.PaytypeBean, BaseViewHolder> {
    /**
     * Index of the selected row, or -1 when nothing is selected.
     */
    private int checkBoxPos = -1;

    private RecyclerView mRecyclerView;
    public PayItemAdapter(@Nullable List<TargetBean.MapParamBean.PaytypeBean> data, RecyclerView recyclerView) {
        super(R.layout.item_pay, data);
        mRecyclerView = recyclerView;
        setOnItemClickListener((adapter, view, position) -> {
            // RecyclerView throws if the adapter is notified while it computes a layout, so in
            // that case the change is posted to run afterwards.
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Toggle: tapping 2 while 2 is selected gives -1; tapping 3 gives 3.
                        checkBoxPos = checkBoxPos == position ? -1 : position;
                        notifyDataSetChanged();
                    }
                });
            } else {
                checkBoxPos = checkBoxPos == position ? -1 : position;
                notifyDataSetChanged();
            }
        });
    }

    public int getCheckBoxPos() {
        return checkBoxPos;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder,TargetBean.MapParamBean.PaytypeBean data) {
        Glide.with(getContext()).load(data.getIcon()).into((ImageView) baseViewHolder.getView(R.id.iv_pic));
        baseViewHolder.setText(R.id.type,data.getName());
        // The checked state comes from checkBoxPos, not from the bean, so after each full rebind
        // only the selected row is checked.
        CheckBox checkBox = baseViewHolder.getView(R.id.rb_pay);
        if (checkBoxPos == baseViewHolder.getAbsoluteAdapterPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked during binding can fire a listener left on a recycled view; only a
                // change made by the user's press gets past this check.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (mRecyclerView.isComputingLayout()) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The position is read when the posted task runs, so it reflects the
                            // holder's place at that moment.
                            checkBoxPos = checkBoxPos == baseViewHolder.getAbsoluteAdapterPosition() ? -1 : baseViewHolder.getAbsoluteAdapterPosition();
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    checkBoxPos = checkBoxPos == baseViewHolder.getAbsoluteAdapterPosition() ? -1 : baseViewHolder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
