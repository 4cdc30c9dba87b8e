/*
 * Single-choice list of strings where one row at a time shows a checked box. checkBoxPos holds the
 * selected adapter position; a row click or a user press on the box updates it and calls
 * notifyDataSetChanged, and convert checks the box only in the row whose position matches. The
 * RecyclerView passed in is checked so that, while it is computing a layout, the update is posted
 * to run afterwards, since notifying the adapter during layout raises an exception. Callers can
 * preset or read the selection through setCheckBoxPos and getCheckBoxPos.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;

import java.util.List;

/**
 * 底部单选列表
 */
public class BottomSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked before any tap; an index past the end of the list
     * leaves every row unchecked.
     */
    private int checkBoxPos = 0;
    private RecyclerView mRecyclerView;

    public BottomSelectAdapter(List<String> packetList, RecyclerView mRecyclerView) {
        super(R.layout.item_bottom_select, packetList);
        this.mRecyclerView = mRecyclerView;
        setOnItemClickListener((adapter, view, position) -> {
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        checkBoxPos = position;
                        notifyDataSetChanged();
                    }
                });
            } else {
                checkBoxPos = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Only stores the index and does not refresh rows, so set it before the list is bound or
     * notify the adapter afterwards.
     */
    public void setCheckBoxPos(int checkBoxPos) {
        this.checkBoxPos = checkBoxPos;
    }

    public int getCheckBoxPos() {
        return checkBoxPos;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String result) {
        baseViewHolder.setText(R.id.type, result);
        CheckBox checkBox = baseViewHolder.getView(R.id.rb);
        // Example: with checkBoxPos 2 only the third row is checked and every other row is
        // explicitly unchecked, which matters because recycled views keep their previous checked
        // state.
        if (checkBoxPos == baseViewHolder.getAbsoluteAdapterPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }


        // The new listener is attached after setChecked above, so that call fires only the
        // listener left from the view's previous binding, which the isPressed test below filters
        // out.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change made by the user's touch counts; setChecked calls during binding
                // leave isPressed false and return here.
                if (!buttonView.isPressed()) {
                    return;
                }

                if (mRecyclerView.isComputingLayout()) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The holder's position is read when the posted task runs, not when
                            // the box was pressed.
                            checkBoxPos = baseViewHolder.getAbsoluteAdapterPosition();
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    checkBoxPos = baseViewHolder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
