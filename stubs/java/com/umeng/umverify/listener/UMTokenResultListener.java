// Stand-in for Umeng UMVerify's UMTokenResultListener (not served here); written from this app's call sites.
package com.umeng.umverify.listener;

/**
 * Both calls get a UMTokenRet as JSON.
 */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
