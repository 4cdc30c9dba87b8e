// Stand-in for EasyFloat's ShowPattern (not served here); written from this app's call sites.
package com.lzf.easyfloat.enums;

/**
 * FOREGROUND: the float follows the app's resumed activity (except the filtered ones).
 */
public enum ShowPattern {
    FOREGROUND
}
