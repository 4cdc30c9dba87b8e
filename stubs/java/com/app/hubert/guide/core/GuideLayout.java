// Stand-in for NewbieGuide's guide overlay (not served here); written from this app's call sites.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.HashMap;
import java.util.Map;

/**
 * One page on screen: a dim layer with the highlighted views cut out, and each guide layout placed
 * next to its view.
 */
class GuideLayout extends FrameLayout {
    private static final int BACKGROUND = 0xB2000000;

    private final GuidePage page;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<View, View> anchors = new HashMap<>();
    private final Map<View, RelativeGuide> guides = new HashMap<>();

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void addGuide(View guide, View anchor, RelativeGuide relativeGuide) {
        anchors.put(guide, anchor);
        guides.put(guide, relativeGuide);
        addView(guide);
    }

    /** The view's bounds in this layout's coordinates. */
    private Rect rectOf(View view) {
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationOnScreen(mine);
        view.getLocationOnScreen(its);
        int left = its[0] - mine[0];
        int top = its[1] - mine[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = rectOf(anchors.get(child));
            RelativeGuide guide = guides.get(child);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = guide.useMarginLeft ? rect.left : 0;
            int top;
            switch (guide.gravity) {
                case Gravity.BOTTOM:
                    top = rect.bottom + guide.margin;
                    break;
                case Gravity.LEFT:
                    left = rect.left - guide.margin - w;
                    top = rect.top;
                    break;
                case Gravity.RIGHT:
                    left = rect.right + guide.margin;
                    top = rect.top;
                    break;
                default:
                    top = rect.top - guide.margin - h;
                    break;
            }
            child.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND);
        for (View view : page.highlightViews) {
            canvas.drawRect(rectOf(view), clearPaint);
        }
        canvas.restoreToCount(save);
        super.onDraw(canvas);
    }
}
