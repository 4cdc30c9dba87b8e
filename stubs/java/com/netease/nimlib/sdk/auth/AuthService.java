// Stand-in for the NetEase NIM SDK's AuthService (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * Succeeds for a non-empty account and token; otherwise fails with code 302 (wrong account or
     * token).
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
