/*
 * Binds feature tiles (a title and an icon) to a RecyclerView and supports reordering by drag and
 * removal. Flags set by the host decide which rows are hidden in convert and whether a long press
 * starts a drag through the ItemTouchHelper given to setItemTouchHelper. onItemMove and
 * onItemDismiss change the adapter's own list and then notify the view, so a touch callback can
 * keep data and screen in step.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.app.Service;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

public class MoreFeaturesAdapter extends BaseQuickAdapter<MoreFeaturesBean, BaseViewHolder> {
    /**
     * When false, convert hides the last row.
     */
    private boolean canRenew = true;
    /**
     * Gate for starting a drag on long press; off by default, so nothing drags until the host
     * enables it.
     */
    private boolean canLongClick = false;
    /**
     * When true, convert hides every row after the third (position above 2).
     */
    private boolean isThree = false;

    private OnLongClickListener onLongClickListener;
    private ItemTouchHelper itemTouchHelper;
    public MoreFeaturesAdapter(@Nullable List<MoreFeaturesBean> data) {
        super(R.layout.item_more_features, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MoreFeaturesBean data) {
        if (data != null) {
            baseViewHolder.setText(R.id.tv_title, data.getTitle());
            baseViewHolder.setImageResource(R.id.iv_icon,data.getResId());
        }
        // Visibility is reset to VISIBLE before the hide checks because holders are recycled;
        // without the reset a holder once hidden would stay hidden when reused for a row that
        // should show. INVISIBLE keeps the tile's space, so the other tiles keep their places.
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        baseViewHolder.getView(R.id.root).setVisibility(View.VISIBLE);
        if (isThree && position > 2) {
            baseViewHolder.getView(R.id.root).setVisibility(View.INVISIBLE);
        }
        if (!canRenew && position == getData().size() - 1) {
            baseViewHolder.getView(R.id.root).setVisibility(View.INVISIBLE);
        }
        baseViewHolder.getView(R.id.root).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing happens unless dragging was enabled and a helper was set. Returning
                // false leaves the long click unconsumed.
                if (canLongClick && itemTouchHelper != null) {
                    itemTouchHelper.startDrag(baseViewHolder);
                    // 获取系统震动服务
                    Vibrator vib = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
                    //震动70毫秒
                    vib.vibrate(70);
                }
                return false;
            }
        });
    }

    public void setThree(boolean three) {
        isThree = three;
        isThree = false;
    }

    public void setCanRenew(boolean canRenew) {
        this.canRenew = canRenew;
    }

    /**
     * 交换位置
     * @param fromPosition
     * @param toPosition
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves one item by swapping neighbours, so the items in between shift by one instead of
        // trading places with the ends. Example: moving 1 to 3 swaps (1,2) then (2,3); the item at
        // 1 lands at 3 and the old items at 2 and 3 move to 1 and 2.
        List<MoreFeaturesBean> moreFeaturesBeans = getData();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(moreFeaturesBeans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(moreFeaturesBeans, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * 去掉某些模块
     * @param position
     */
    public void onItemDismiss(int position) {
        // The item is removed from the adapter's own list and RecyclerView is told which position
        // went away, so it animates that one removal. The position must be in range or remove
        // throws.
        List<MoreFeaturesBean> moreFeaturesBeans = getData();
        moreFeaturesBeans.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setCanLongClick(boolean canLongClick) {
        this.canLongClick = canLongClick;
    }

    public interface OnLongClickListener {
        void onLongClick(View v);
    }

    /**
     * Must be set before a long press can start a drag; this helper is the one whose startDrag is
     * called.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }
}
