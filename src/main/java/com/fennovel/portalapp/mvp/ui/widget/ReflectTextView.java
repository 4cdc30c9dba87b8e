package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a mirrored, fading copy of its text below it. The view is half again as tall as
 * the text; the text sits at the top and the reflection fills the rest.
 */
public class ReflectTextView extends AppCompatTextView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextHeight;

    public ReflectTextView(Context context) {
        this(context, null);
    }

    public ReflectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ReflectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTextHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), mTextHeight + mTextHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (mTextHeight <= 0 || height <= mTextHeight) {
            return;
        }
        int layer = canvas.saveLayer(0, mTextHeight, getWidth(), height, null);
        canvas.save();
        // Mirror around the bottom edge of the text.
        canvas.scale(1f, -1f, 0, mTextHeight);
        super.onDraw(canvas);
        canvas.restore();
        mMaskPaint.setShader(new LinearGradient(0, mTextHeight, 0, height,
                0x66000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, mTextHeight, getWidth(), height, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
