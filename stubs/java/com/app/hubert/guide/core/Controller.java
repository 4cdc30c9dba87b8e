// Stand-in for NewbieGuide's Controller (not served here); written from this app's call sites.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * Runs a guide: lays its pages one after the other over the activity's decor view; a tap moves to
 * the next page and after the last one the guide is removed. Unless alwaysShow is set, a label
 * that was shown before (remembered in SharedPreferences) is not shown again.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private ViewGroup decorView;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        final SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = String.valueOf(builder.label);
        if ((!builder.alwaysShow && prefs.getBoolean(key, false)) || builder.pages.isEmpty()) {
            return;
        }
        decorView = (ViewGroup) builder.activity.getWindow().getDecorView();
        // Posted so the highlighted views have been laid out.
        decorView.post(() -> {
            showPage(0);
            prefs.edit().putBoolean(key, true).apply();
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(Controller.this);
            }
        });
    }

    private void showPage(int i) {
        if (current != null) {
            decorView.removeView(current);
        }
        index = i;
        GuidePage page = builder.pages.get(i);
        current = new GuideLayout(builder.activity, page);
        current.setOnClickListener(v -> next());
        decorView.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (int h = 0; h < page.highlightViews.size(); h++) {
            HighlightOptions options = page.highlightOptions.get(h);
            if (options != null && options.relativeGuide != null) {
                View guide = LayoutInflater.from(builder.activity).inflate(options.relativeGuide.layoutId, current, false);
                current.addGuide(guide, page.highlightViews.get(h), options.relativeGuide);
                options.relativeGuide.onInflated(guide);
            }
        }
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onLayoutInflated(current, this);
        }
    }

    private void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    private void remove() {
        if (current != null) {
            decorView.removeView(current);
            current = null;
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
        }
    }
}
