package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.view.View;

/**
 * The click listener the brand page's window views implement. They name it without an import in
 * their implements clause, where View's nested OnClickListener is not in scope, so it lives in this
 * package; it is a View.OnClickListener, so the views can be passed to setOnClickListener.
 */
public interface OnClickListener extends View.OnClickListener {
}
