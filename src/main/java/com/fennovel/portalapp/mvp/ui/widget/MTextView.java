/*
 * TextView that replaces its measured height with one estimated from the text width and newline
 * count, while keeping the width TextView measured. onMeasure calls the superclass first so that a
 * layout and a measured width exist. It then asks getMaxLineHeight for the text height and adds
 * the compound top and bottom padding.
 */
package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 重写onMeasure方法，按文字内容重新计算高度的TextView。
 */
public class MTextView extends TextView {

    private Context context;

    public MTextView(Context context) {
        super(context);
        this.context = context;
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        Layout layout = this.getLayout();
        // Before a layout exists getLayout returns null, and the superclass measurement is kept
        // unchanged.
        if (layout != null) {
            int height = (int) Math.ceil(getMaxLineHeight(getText().toString(), widthMode)) + getCompoundPaddingTop() + getCompoundPaddingBottom();
            int width = getMeasuredWidth();
            setMeasuredDimension(width, height);
        }
    }

    /**
     * 根据文字长度、换行符数量和可用宽度（屏幕宽度或测量宽度减去内间距）计算文字总高度
     */
    private float getMaxLineHeight(String text, int widthMode) {
        float oneRowHeight = 0f;
        float paddingWidth = 0f;
        float paddingRight = 0f;
        float measWidth = this.getMeasuredWidth();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float screenWidth = (float) dm.widthPixels;
        // The parent must be a LinearLayout or these casts throw; its horizontal padding is used
        // only in the UNSPECIFIED branch.
        paddingWidth = ((LinearLayout) this.getParent()).getPaddingLeft();
        paddingRight = ((LinearLayout) this.getParent()).getPaddingRight();
        float bodyWidth = 0f;
        int lineCount = 0;
        int number = 0;//总过需要比计算情况行多多少行，例如比计算多一行
        // Each newline counts as one extra row: "a\nb\nc" splits into 3 parts, so number is 2,
        // while split drops trailing empty parts, so "a\n" gives 0.
        if (text.contains("\n")) {
            number = text.split("\n").length - 1;
        }
        // With no width constraint, the wrap width is the screen width minus both this view's and
        // the parent's horizontal padding; otherwise it is the measured width minus this view's
        // own padding.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            bodyWidth = screenWidth - this.getPaddingLeft() - paddingWidth - paddingRight - this.getPaddingRight();
            lineCount = (int) Math.ceil(getPaint().measureText(text) / bodyWidth);
        } else {
            bodyWidth = measWidth - this.getPaddingLeft() - this.getPaddingRight();
            lineCount = (int) Math.ceil(getPaint().measureText(text) / bodyWidth);
        }

        float linespace = getLineSpacingExtra();//行距
        // Example: text measuring 250px in a 100px body gives ceil(2.5) = 3 rows, plus 2 newlines
        // makes 5 rows, each (descent - ascent) plus the extra line spacing.
        oneRowHeight = (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) * (lineCount + number) + (lineCount + number) * linespace;  //行的高度
        return oneRowHeight;

    }
}
