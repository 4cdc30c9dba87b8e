// Stand-in for the MVPArms fork's DownLoadManager (not served here); written from this app's call sites.
package com.jess.arms.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into {@link FileHelper#getFileDefaultPath()}, one thread per running task. Data
 * goes to "<name>.tmp" and is renamed when complete; with breakpoint support on, a stopped task
 * continues from the bytes already on disk (HTTP Range). The listener hears of start, progress,
 * stop, success and error on the main thread.
 */
public class DownLoadManager {
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Task> mTasks = new LinkedHashMap<>();
    private String mUserID = FileHelper.getUserID();
    private boolean mSupportBreakpoint;
    private DownLoadListener mAllTaskListener;

    DownLoadManager() {
    }

    /**
     * Tasks belong to a user; switching user stops and forgets the previous user's tasks.
     */
    public synchronized void changeUser(String userID) {
        if (userID.equals(mUserID)) {
            return;
        }
        for (Task task : mTasks.values()) {
            task.running = false;
        }
        mTasks.clear();
        mUserID = userID;
    }

    public synchronized void setSupportBreakpoint(boolean supportBreakpoint) {
        this.mSupportBreakpoint = supportBreakpoint;
    }

    /**
     * Returns -1 when the file is already downloaded (nothing to do), 0 when a task with this id
     * exists, 1 when the task was added. An added task waits for startTask.
     */
    public synchronized int addTask(String taskID, String url, String fileName) {
        String filePath = FileHelper.getDownLoadFilePath(fileName);
        if (new File(filePath).exists()) {
            return -1;
        }
        if (mTasks.containsKey(taskID)) {
            return 0;
        }
        SQLDownLoadInfo info = new SQLDownLoadInfo();
        info.setTaskID(taskID);
        info.setUserID(mUserID);
        info.setUrl(url);
        info.setFileName(fileName);
        info.setFilePath(filePath);
        mTasks.put(taskID, new Task(info));
        return 1;
    }

    public synchronized void startTask(String taskID) {
        Task task = mTasks.get(taskID);
        if (task == null || task.running) {
            return;
        }
        task.running = true;
        Thread thread = new Thread(() -> run(task), "DownLoad-" + taskID);
        thread.start();
    }

    /**
     * Stops a running task; the listener hears onStop once its thread has let go.
     */
    public synchronized void stopTask(String taskID) {
        Task task = mTasks.get(taskID);
        if (task != null) {
            task.running = false;
        }
    }

    public synchronized ArrayList<TaskInfo> getAllTask() {
        ArrayList<TaskInfo> list = new ArrayList<>();
        for (Task task : mTasks.values()) {
            TaskInfo taskInfo = new TaskInfo();
            taskInfo.setTaskID(task.info.getTaskID());
            taskInfo.setFileName(task.info.getFileName());
            taskInfo.setOnDownloading(task.running);
            taskInfo.setFileSize(task.info.getFileSize());
            taskInfo.setDownFileSize(task.info.getDownloadSize());
            list.add(taskInfo);
        }
        return list;
    }

    public synchronized void setAllTaskListener(DownLoadListener listener) {
        this.mAllTaskListener = listener;
    }

    private void run(Task task) {
        SQLDownLoadInfo info = task.info;
        File tmp = new File(info.getFilePath() + ".tmp");
        boolean breakpoint;
        synchronized (this) {
            breakpoint = mSupportBreakpoint;
        }
        long existing = breakpoint && tmp.exists() ? tmp.length() : 0;
        notify(listener -> listener.onStart(info));
        Request.Builder request = new Request.Builder().url(info.getUrl());
        if (existing > 0) {
            request.header("Range", "bytes=" + existing + "-");
        }
        try (Response response = mClient.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + info.getUrl());
            }
            if (response.code() != 206) {
                existing = 0;
            }
            long length = body.contentLength();
            info.setFileSize(length >= 0 ? existing + length : 0);
            info.setDownloadSize(existing);
            File dir = tmp.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (RandomAccessFile out = new RandomAccessFile(tmp, "rw");
                 InputStream in = body.byteStream()) {
                out.setLength(existing);
                out.seek(existing);
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!task.running) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    info.setDownloadSize(info.getDownloadSize() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        notify(listener -> listener.onProgress(info, breakpoint));
                    }
                }
            }
            if (!task.running) {
                if (!breakpoint) {
                    tmp.delete();
                }
                notify(listener -> listener.onStop(info, breakpoint));
                return;
            }
            if (info.getFileSize() == 0) {
                info.setFileSize(info.getDownloadSize());
            }
            if (!tmp.renameTo(new File(info.getFilePath()))) {
                throw new IOException("cannot move " + tmp + " to " + info.getFilePath());
            }
            synchronized (this) {
                mTasks.remove(info.getTaskID());
            }
            task.running = false;
            notify(listener -> listener.onProgress(info, breakpoint));
            notify(listener -> listener.onSuccess(info));
        } catch (IOException e) {
            task.running = false;
            if (!breakpoint) {
                tmp.delete();
            }
            notify(listener -> listener.onError(info));
        }
    }

    private void notify(ListenerCall call) {
        mMainHandler.post(() -> {
            DownLoadListener listener;
            synchronized (DownLoadManager.this) {
                listener = mAllTaskListener;
            }
            if (listener != null) {
                call.call(listener);
            }
        });
    }

    private interface ListenerCall {
        void call(DownLoadListener listener);
    }

    private static final class Task {
        final SQLDownLoadInfo info;
        volatile boolean running;

        Task(SQLDownLoadInfo info) {
            this.info = info;
        }
    }
}
