// Stand-in for Umeng UMVerify's UMAuthUIControlClickListener (not served here); written from this app's call sites.
package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Taps on the controls of the carrier's sign-in page.
 */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
