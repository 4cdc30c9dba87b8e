// Stand-in for the MVPArms fork's TaskInfo (not served here); written from this app's call sites.
package com.jess.arms.download;

/**
 * A download as a screen shows it: name, whether it is running, and progress.
 */
public class TaskInfo {
    private String taskID;
    private String fileName;
    private boolean onDownloading;
    private long fileSize;
    private long downFileSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isOnDownloading() {
        return onDownloading;
    }

    public void setOnDownloading(boolean onDownloading) {
        this.onDownloading = onDownloading;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownFileSize() {
        return downFileSize;
    }

    public void setDownFileSize(long downFileSize) {
        this.downFileSize = downFileSize;
    }

    /**
     * Percent done, 0 to 100 (0 while the size is unknown).
     */
    public int getProgress() {
        if (fileSize <= 0) {
            return 0;
        }
        return (int) (downFileSize * 100 / fileSize);
    }
}
