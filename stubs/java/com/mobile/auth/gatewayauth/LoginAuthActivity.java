// Stand-in for the Alibaba gateway-auth LoginAuthActivity bundled with UMVerify (not served here); written from this app's call sites.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

/**
 * The carrier's sign-in page. The carrier is never reached here, so the page has nothing to show;
 * the app names the class only (upgrade-dialog and floating-window filters).
 */
public class LoginAuthActivity extends Activity {
}
