// Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    /** Ring when a message notification is shown. */
    public boolean ring;
}
