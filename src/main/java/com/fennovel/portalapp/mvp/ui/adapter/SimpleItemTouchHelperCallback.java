package com.fennovel.portalapp.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for the feature grid. Drags are started by the adapter itself (long press in
 * edit mode), so the helper's own long-press drag is off and nothing can be swiped away. Each step
 * of a drag moves the item in the adapter's data and is reported to the OnChangListener.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final MoreFeaturesAdapter mAdapter;
    private OnChangListener mOnChangListener;

    public SimpleItemTouchHelperCallback(MoreFeaturesAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnChangListener(OnChangListener onChangListener) {
        mOnChangListener = onChangListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        mAdapter.onItemMove(fromPosition, toPosition);
        if (mOnChangListener != null) {
            mOnChangListener.onChangeListenerSuccess(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface OnChangListener {
        void onChangeListenerSuccess(int fromPosition, int toPosition);
    }
}
