/*
 * Callbacks through which a download task reports start, progress, stop, success and error, each
 * carrying the task's SQLDownLoadInfo record.
 */
package com.jess.arms.download;

public interface DownLoadListener {

    void onStart(SQLDownLoadInfo downloadinfo);

    void onProgress(SQLDownLoadInfo downloadinfo, boolean isSupportBreakpoint);

    void onStop(SQLDownLoadInfo downloadinfo, boolean isSupportBreakpoint);

    void onSuccess(SQLDownLoadInfo downloadinfo);

    void onError(SQLDownLoadInfo downloadinfo);
}
