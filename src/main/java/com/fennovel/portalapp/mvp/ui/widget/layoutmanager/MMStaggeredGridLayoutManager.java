package com.fennovel.portalapp.mvp.ui.widget.layoutmanager;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for the brand page's waterfall. The list behind it is cleared and refilled while
 * headers are swapped, and the stock manager can then lay out against a stale item count and throw
 * "Inconsistency detected"; this one logs that layout pass and skips it, and the next pass lays out
 * the new data.
 */
public class MMStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private static final String TAG = "MMStaggeredGridLayoutManager";

    public MMStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
