// Stand-in for EasyFloat's OnInvokeView (not served here); written from this app's call sites.
package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Given the float's inflated layout once, to find and set up its views.
 */
public interface OnInvokeView {
    void invoke(View view);
}
