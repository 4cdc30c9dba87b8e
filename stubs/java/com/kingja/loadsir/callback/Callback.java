// Stand-in for LoadSir's Callback (com.kingja.loadsir is not served here); written from this app's call sites.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state page (empty, error, rest...) that a {@link com.kingja.loadsir.core.LoadService} can
 * show in place of its target view. A subclass names the page's layout; when the user taps the
 * page (or one of its views that has an id), onReloadEvent decides from the tapped view whether
 * the service's reload listener runs.
 */
public abstract class Callback {
    private View mRootView;

    protected abstract int onCreateView();

    /**
     * True to run the reload listener for a tap on the given view. Default: no reload.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * The page's view, inflated into the given parent on first use and reused afterwards.
     */
    public View obtainRootView(ViewGroup parent, OnReloadListener onReloadListener) {
        if (mRootView == null) {
            Context context = parent.getContext();
            mRootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            View.OnClickListener click = v -> {
                if (onReloadEvent(context, v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            };
            setClickListeners(mRootView, click, true);
        }
        return mRootView;
    }

    private static void setClickListeners(View view, View.OnClickListener click, boolean isRoot) {
        if (isRoot || view.getId() != View.NO_ID) {
            view.setOnClickListener(click);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListeners(group.getChildAt(i), click, false);
            }
        }
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
