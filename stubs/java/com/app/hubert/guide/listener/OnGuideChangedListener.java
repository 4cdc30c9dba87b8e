// Stand-in for NewbieGuide's OnGuideChangedListener (not served here); written from this app's call sites.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Told when a guide comes up and when its last page is tapped away.
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
