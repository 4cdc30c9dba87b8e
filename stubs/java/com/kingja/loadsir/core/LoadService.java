// Stand-in for LoadSir's LoadService (com.kingja.loadsir is not served here); written from this app's call sites.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

/**
 * Takes the target's place in its parent with a container (same index, same layout params) that
 * holds the target and, on demand, a callback's page: showSuccess shows the target,
 * showCallback shows the page of the given callback class instead.
 */
public class LoadService {
    private final View mTarget;
    private final FrameLayout mContainer;
    private final List<Callback> mCallbacks;
    private final Callback.OnReloadListener mOnReloadListener;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.mTarget = target;
        this.mCallbacks = callbacks;
        this.mOnReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new IllegalStateException("LoadSir target has no parent: " + target);
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        mContainer = new FrameLayout(target.getContext());
        mContainer.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(mContainer, index, params);
    }

    /**
     * Shows the original content and hides every state page.
     */
    public void showSuccess() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            child.setVisibility(child == mTarget ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the page of the registered callback of this class, over the hidden content.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = null;
        for (Callback c : mCallbacks) {
            if (c.getClass() == callbackClass) {
                callback = c;
                break;
            }
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback not added to LoadSir: " + callbackClass.getName());
        }
        View page = callback.obtainRootView(mContainer, mOnReloadListener);
        if (page.getParent() == null) {
            mContainer.addView(page);
        }
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            child.setVisibility(child == page ? View.VISIBLE : View.GONE);
        }
    }
}
