// Stand-in for Android-PickerView's WheelView (not served here); written from this app's call sites.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A scrollable wheel: the adapter's items are drawn in a column with the selected one in the
 * middle. Dragging scrolls it, a fling carries on a little, a tap on an outer item moves to that
 * item, and when it settles the listener gets the new index.
 */
public class WheelView extends View {

    /** FILL draws a line above and below the middle row; All paints the whole middle row. */
    public enum DividerType {
        FILL, All
    }

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int gravity = Gravity.CENTER;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private boolean alphaGradient;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /** How far the column is scrolled past currentItem, in pixels (positive = towards later items). */
    private float offset;
    private float downY;
    private float lastY;
    private boolean moved;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        cancelSettle();
        this.adapter = adapter;
        currentItem = normalize(currentItem);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** Moves to the index without telling the listener; it is kept inside the adapter's range. */
    public void setCurrentItem(int index) {
        cancelSettle();
        currentItem = normalize(index);
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // The selected row sits in the middle, so the count is made odd.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Horizontal placement of the texts: Gravity.LEFT, Gravity.RIGHT or Gravity.CENTER. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    /** Outer rows fade out towards the edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text drawn after every item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        // Every item is turned into text with String.valueOf here, unlike the library's WheelView,
        // which shows an IPickerViewData item by its getPickerViewText and writes an Integer from
        // 0 to 9 with a leading zero, so "5" shows where the library shows "05".
        String text = String.valueOf(item);
        // The label is appended to every item in this stub, whereas the library by default draws
        // it only once, beside the middle row.
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, textPaint.measureText(textAt(i)));
        }
        int spacing = (int) (16 * getResources().getDisplayMetrics().density);
        int w = (int) Math.ceil(widest) + spacing + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int width = getWidth();
        dividerPaint.setColor(dividerColor);
        if (dividerType == DividerType.All) {
            dividerPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, cy - ih / 2, width, cy + ih / 2, dividerPaint);
        }
        int count = count();
        if (count > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float pos = currentItem + offset / ih;
            int half = visibleCount / 2;
            int first = (int) Math.floor(pos) - half - 1;
            int last = (int) Math.ceil(pos) + half + 1;
            for (int i = first; i <= last; i++) {
                int index = i;
                if (cyclic) {
                    index = ((i % count) + count) % count;
                } else if (i < 0 || i >= count) {
                    continue;
                }
                float dist = Math.abs(i - pos);
                if (dist > half + 0.5f) {
                    continue;
                }
                String text = textAt(index);
                int color = dist < 0.5f ? textColorCenter : textColorOut;
                if (alphaGradient) {
                    float a = Math.max(0.1f, 1f - dist / (half + 1f));
                    color = Color.argb((int) (Color.alpha(color) * a), Color.red(color), Color.green(color),
                            Color.blue(color));
                }
                textPaint.setColor(color);
                float tw = textPaint.measureText(text);
                float x;
                int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (horizontal == Gravity.LEFT) {
                    x = getPaddingLeft();
                } else if (horizontal == Gravity.RIGHT) {
                    x = width - getPaddingRight() - tw;
                } else {
                    x = (width - tw) / 2f;
                }
                // Rows are laid out flat, evenly spaced by the item height, whereas the library
                // bends the column so that outer rows look like they are turning away on a drum.
                float y = cy + (i - pos) * ih;
                canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }
        if (dividerType == DividerType.FILL) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(0, cy - ih / 2, width, cy - ih / 2, dividerPaint);
            canvas.drawLine(0, cy + ih / 2, width, cy + ih / 2, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                downY = lastY = event.getY();
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!moved && Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    offset += lastY - y;
                    if (!cyclic) {
                        float pos = Math.max(0, Math.min(count() - 1, currentItem + offset / ih));
                        offset = (pos - currentItem) * ih;
                    }
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (!moved) {
                    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = currentItem + Math.round((event.getY() - cy) / ih);
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    float fling = -velocityTracker.getYVelocity() * 0.2f;
                    target = Math.round(currentItem + (offset + fling) / ih);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                if (!cyclic) {
                    target = Math.max(0, Math.min(count() - 1, target));
                }
                settleTo(target);
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settleTo(final int target) {
        float ih = itemHeight();
        settleAnimator = ValueAnimator.ofFloat(offset, (target - currentItem) * ih);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                settleAnimator = null;
                currentItem = normalize(target);
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
        settleAnimator.start();
    }

    /** Stops a running settle where it is; the offset it reached stays as the drag start. */
    private void cancelSettle() {
        if (settleAnimator != null) {
            ValueAnimator a = settleAnimator;
            settleAnimator = null;
            a.cancel();
        }
    }
}
