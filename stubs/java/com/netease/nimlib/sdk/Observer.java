// Stand-in for the NetEase NIM SDK's Observer (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives events the SDK pushes: online status, other clients, incoming messages.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
