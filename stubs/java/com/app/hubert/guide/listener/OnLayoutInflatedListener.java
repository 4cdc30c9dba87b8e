// Stand-in for NewbieGuide's OnLayoutInflatedListener (not served here); written from this app's call sites.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Given a guide page's overlay view once it is on screen.
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
