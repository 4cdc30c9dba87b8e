// Stand-in for LoadSir's LoadSir (com.kingja.loadsir is not served here); written from this app's call sites.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state pages a screen may show; {@link #register} puts a target view under a
 * {@link LoadService} that switches between the target and those pages.
 */
public class LoadSir {
    private final List<Callback> mCallbacks;

    private LoadSir(Builder builder) {
        this.mCallbacks = new ArrayList<>(builder.mCallbacks);
    }

    /**
     * The target must be a View inside a parent layout.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir target must be a View: " + target);
        }
        return new LoadService((View) target, mCallbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            if (callback == null) {
                throw new NullPointerException("callback");
            }
            mCallbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
