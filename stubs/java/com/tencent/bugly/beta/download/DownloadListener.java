// Stand-in for Bugly's DownloadListener (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly.beta.download;

/**
 * Progress of the upgrade download, on the main thread.
 */
public interface DownloadListener {
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int errorCode, String errorMsg);
}
