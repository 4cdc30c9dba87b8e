// Stand-in for Bugly's DownloadTask (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly.beta.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download of the upgrade package into a file, over HttpURLConnection on its own thread. A stopped
 * download continues where it stopped (HTTP Range) when the server allows it.
 */
public class DownloadTask {
    public static final int INIT = 0;
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int STOPPED = 3;
    public static final int FAILED = 4;

    /** Told about progress, from the download thread. */
    public interface Callback {
        void onProgress(DownloadTask task);

        void onCompleted(DownloadTask task);

        void onFailed(DownloadTask task, int code, String msg);
    }

    private final String downloadUrl;
    private final File saveFile;
    private volatile int status = INIT;
    private volatile long savedLength;
    private volatile long totalLength;
    private volatile boolean stopRequested;

    public DownloadTask(String downloadUrl, File saveFile, long totalLength) {
        this.downloadUrl = downloadUrl;
        this.saveFile = saveFile;
        this.totalLength = totalLength;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public File getSaveFile() {
        return saveFile;
    }

    /** Starts (or continues) the download unless it is running or done. */
    public synchronized void start(Callback callback) {
        if (status == DOWNLOADING || status == COMPLETE) {
            return;
        }
        final boolean resume = status == STOPPED && saveFile.exists();
        status = DOWNLOADING;
        stopRequested = false;
        new Thread(() -> run(resume, callback), "bugly-download").start();
    }

    /** Stops a running download; the bytes so far stay in the file. */
    public void stop() {
        stopRequested = true;
    }

    private void run(boolean resume, Callback callback) {
        HttpURLConnection connection = null;
        try {
            File dir = saveFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long existing = resume ? saveFile.length() : 0;
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                status = FAILED;
                callback.onFailed(this, code, "HTTP " + code);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            savedLength = append ? existing : 0;
            long length = connection.getContentLengthLong();
            if (length >= 0) {
                totalLength = savedLength + length;
            }
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(saveFile, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stopRequested) {
                        status = STOPPED;
                        return;
                    }
                    out.write(buffer, 0, n);
                    savedLength += n;
                    long now = System.nanoTime();
                    if (now - lastReport > 100_000_000L) {
                        lastReport = now;
                        callback.onProgress(this);
                    }
                }
            }
            totalLength = savedLength;
            status = COMPLETE;
            callback.onProgress(this);
            callback.onCompleted(this);
        } catch (IOException e) {
            status = FAILED;
            callback.onFailed(this, -1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
