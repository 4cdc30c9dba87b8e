// Stand-in for the NetEase NIM SDK's OnlineClient (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * Another device logged in with the same account.
 */
public interface OnlineClient extends Serializable {
    int getClientType();
}
