// Stand-in for NIM UIKit's session customisation (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

/**
 * What the "more" button of a chat screen opens, set by the app for a session type.
 */
public interface SessionMoreAction {
    void onMore(Context context, String sessionId);
}
