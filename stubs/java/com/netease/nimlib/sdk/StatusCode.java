// Stand-in for the NetEase NIM SDK's StatusCode (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

/**
 * Login state of the IM connection as the local stand-in moves through it.
 */
public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    KICKOUT,
    PWD_ERROR;

    /**
     * Not logged in (never, or after a logout): the app has to log in again itself.
     */
    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }

    /**
     * The SDK will not log in again by itself: the account was kicked out or its token refused.
     */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
