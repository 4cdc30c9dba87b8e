// Stand-in for Tencent Cloud ASR SDK's QCloudFileRecognizer (the Tencent Cloud speech service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;

import java.util.concurrent.atomic.AtomicLong;

/**
 * File recognition needs Tencent Cloud's speech service, which is not available here: each task
 * gets an id and then, on the main thread, its listener is told the service is unavailable. No
 * text is ever produced.
 */
public class QCloudFileRecognizer {
    private static final AtomicLong NEXT_TASK = new AtomicLong(1);

    private final Handler main = new Handler(Looper.getMainLooper());
    private QCloudFileRecognizerListener callback;

    public QCloudFileRecognizer(String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudFileRecognizerListener callback) {
        this.callback = callback;
    }

    /** Returns the task id; the failure is reported later, so the caller can file the id first. */
    public long recognize(QCloudFileRecognitionParams params) {
        final long taskId = NEXT_TASK.getAndIncrement();
        main.post(() -> {
            if (callback != null) {
                callback.recognizeResult(QCloudFileRecognizer.this, taskId, null, 0,
                        new Exception("语音识别服务不可用 (Tencent Cloud speech recognition is not available)"));
            }
        });
        return taskId;
    }
}
