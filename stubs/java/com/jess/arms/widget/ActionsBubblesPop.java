// Stand-in for the MVPArms fork's ActionsBubblesPop (not served here); written from this app's call sites.
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A bubble menu: one row per item, shown by an anchor view. Tapping a row closes the bubble and
 * reports the row's position.
 */
public class ActionsBubblesPop extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mMenuLayout;
    private OnItemClickListener mOnItemClickListener;

    public ActionsBubblesPop(Context context) {
        super(context);
        this.mContext = context;
        mMenuLayout = new LinearLayout(context);
        mMenuLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(dp2px(6));
        mMenuLayout.setBackground(background);
        mMenuLayout.setPadding(0, dp2px(4), 0, dp2px(4));
        setContentView(mMenuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the items just below the anchor, lined up with its left edge (isLeft) or its right
     * edge.
     */
    public void clickView(View anchor, List<String> items, boolean isLeft) {
        setItems(items);
        mMenuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = isLeft ? 0 : anchor.getWidth() - mMenuLayout.getMeasuredWidth();
        showAsDropDown(anchor, xOff, 0);
    }

    /**
     * Shows the items below the anchor (a title-bar text), with the bubble's right edge at x.
     */
    public void clickViewTop(TextView anchor, List<String> items, int x) {
        setItems(items);
        mMenuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int left = Math.max(0, x - mMenuLayout.getMeasuredWidth());
        showAtLocation(anchor, Gravity.TOP | Gravity.START, left, location[1] + anchor.getHeight());
    }

    private void setItems(List<String> items) {
        mMenuLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp2px(16), dp2px(8), dp2px(16), dp2px(8));
            item.setOnClickListener(v -> {
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            mMenuLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
