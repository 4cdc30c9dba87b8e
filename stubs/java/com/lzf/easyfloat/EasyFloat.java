// Stand-in for the EasyFloat library (not served here); written from this app's call sites.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/**
 * A floating view laid over the activity's content. With ShowPattern.FOREGROUND it moves to each
 * activity of the app that comes to the front, except the filtered ones, and keeps its place on
 * screen. It can be dragged inside its border and, with SidePattern.RESULT_HORIZONTAL, goes to the
 * nearer side when let go. One float per tag.
 */
public class EasyFloat {
    private static final Map<String, Builder> FLOATS = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private String tag;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.FOREGROUND;
        private SidePattern sidePattern;
        private int[] border;
        private boolean dragEnable = true;
        private Class<?>[] filter = new Class<?>[0];
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private OnFloatCallbacks callbacks;
        private FloatLayout floatView;
        /** Where the float sits on screen, once it has been placed. */
        private int[] screenPos;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** The area (screen pixels) the float may be dragged in. */
        public Builder setBorder(int left, int top, int right, int bottom) {
            border = new int[]{left, top, right, bottom};
            return this;
        }

        /** May be changed while the float is shown. */
        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** Activities the float is hidden on. */
        public Builder setFilter(Class<?>... classes) {
            filter = classes;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder show() {
            String key = tag != null ? tag : "default";
            if (FLOATS.containsKey(key)) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "Tag exception: a float with tag " + key + " is already shown", null);
                }
                return this;
            }
            // Nothing in this stub removes a tag from FLOATS or calls callbacks.dismiss(), so a
            // tag stays taken once shown. EasyFloat, unlike this stub, has dismiss(tag), which
            // closes the float and frees its tag.
            FLOATS.put(key, this);
            floatView = new FloatLayout(activity);
            View content = LayoutInflater.from(activity).inflate(layoutId, floatView, false);
            floatView.addView(content);
            if (invokeView != null) {
                invokeView.invoke(content);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, floatView);
            }
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            if (!isFiltered(activity)) {
                attachTo(activity);
            }
            return this;
        }

        private boolean isFiltered(Activity a) {
            for (Class<?> c : filter) {
                if (c == a.getClass()) {
                    return true;
                }
            }
            return false;
        }

        private void attachTo(Activity a) {
            ViewGroup content = a.findViewById(android.R.id.content);
            if (content == null || floatView.getParent() == content) {
                return;
            }
            detach();
            floatView.setVisibility(View.INVISIBLE);
            // This stub adds the float to each activity's content view and re-adds it on every
            // resume. EasyFloat, unlike this stub, shows a FOREGROUND float in a system window
            // through WindowManager, which needs the draw-over-apps permission.
            content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            floatView.post(this::place);
            if (callbacks != null) {
                callbacks.show(floatView);
            }
        }

        private void detach() {
            if (floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
                if (callbacks != null) {
                    callbacks.hide(floatView);
                }
            }
        }

        /** Puts the float at its screen position in the current parent (first time: from the gravity). */
        private void place() {
            View parent = (View) floatView.getParent();
            if (parent == null) {
                return;
            }
            int[] parentPos = new int[2];
            parent.getLocationOnScreen(parentPos);
            if (screenPos == null) {
                int g = Gravity.getAbsoluteGravity(gravity, parent.getLayoutDirection());
                int freeX = parent.getWidth() - floatView.getWidth();
                int freeY = parent.getHeight() - floatView.getHeight();
                int h = g & Gravity.HORIZONTAL_GRAVITY_MASK;
                int v = g & Gravity.VERTICAL_GRAVITY_MASK;
                int x = h == Gravity.RIGHT ? freeX : h == Gravity.CENTER_HORIZONTAL ? freeX / 2 : 0;
                int y = v == Gravity.BOTTOM ? freeY : v == Gravity.CENTER_VERTICAL ? freeY / 2 : 0;
                screenPos = new int[]{parentPos[0] + x + offsetX, parentPos[1] + y + offsetY};
            }
            floatView.setX(screenPos[0] - parentPos[0]);
            floatView.setY(screenPos[1] - parentPos[1]);
            floatView.setVisibility(View.VISIBLE);
        }

        /** Keeps a screen position inside the border (or the parent when no border is set). */
        private int[] clamp(float x, float y) {
            View parent = (View) floatView.getParent();
            int[] parentPos = new int[2];
            parent.getLocationOnScreen(parentPos);
            int[] b = border != null ? border : new int[]{parentPos[0], parentPos[1],
                    parentPos[0] + parent.getWidth(), parentPos[1] + parent.getHeight()};
            int maxX = Math.max(b[0], b[2] - floatView.getWidth());
            int maxY = Math.max(b[1], b[3] - floatView.getHeight());
            return new int[]{(int) Math.max(b[0], Math.min(maxX, x)), (int) Math.max(b[1], Math.min(maxY, y)),
                    b[0], maxX};
        }

        private void moveTo(int[] pos, boolean animate) {
            screenPos = new int[]{pos[0], pos[1]};
            int[] parentPos = new int[2];
            ((View) floatView.getParent()).getLocationOnScreen(parentPos);
            if (animate) {
                floatView.animate().x(pos[0] - parentPos[0]).y(pos[1] - parentPos[1]).setDuration(200).start();
            } else {
                floatView.setX(pos[0] - parentPos[0]);
                floatView.setY(pos[1] - parentPos[1]);
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (showPattern == ShowPattern.FOREGROUND) {
                if (isFiltered(a)) {
                    detach();
                } else {
                    attachTo(a);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (floatView.getParent() != null && floatView.getParent() == a.findViewById(android.R.id.content)) {
                detach();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        /** Hands clicks to the float's views and takes over the touch once it turns into a drag. */
        private class FloatLayout extends FrameLayout {
            private final int touchSlop;
            private float downRawX;
            private float downRawY;
            private int[] downPos;
            private boolean dragging;

            FloatLayout(Context context) {
                super(context);
                touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (callbacks != null) {
                    callbacks.touchEvent(this, ev);
                }
                return super.dispatchTouchEvent(ev);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    start(ev);
                    return false;
                }
                return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragEnable && beyondSlop(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        start(ev);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (dragEnable && (dragging || beyondSlop(ev))) {
                            dragging = true;
                            int[] pos = clamp(downPos[0] + ev.getRawX() - downRawX, downPos[1] + ev.getRawY() - downRawY);
                            moveTo(pos, false);
                            if (callbacks != null) {
                                callbacks.drag(this, ev);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            dragging = false;
                            if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                                int[] pos = clamp(screenPos[0], screenPos[1]);
                                int middle = (pos[2] + pos[3]) / 2;
                                pos[0] = pos[0] < middle ? pos[2] : pos[3];
                                moveTo(pos, true);
                            }
                            if (callbacks != null) {
                                callbacks.dragEnd(this);
                            }
                        }
                        return true;
                    default:
                        return true;
                }
            }

            private void start(MotionEvent ev) {
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downPos = screenPos != null ? screenPos.clone() : new int[2];
                dragging = false;
            }

            private boolean beyondSlop(MotionEvent ev) {
                return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
            }
        }
    }
}
