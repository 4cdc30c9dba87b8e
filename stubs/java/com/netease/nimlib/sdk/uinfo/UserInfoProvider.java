// Stand-in for the NetEase NIM SDK's UserInfoProvider (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.uinfo;

/**
 * Gives the SDK the names it shows in notifications. This app never asks it for anything beyond
 * the display name.
 */
public interface UserInfoProvider {
    String getDisplayName(String account);
}
