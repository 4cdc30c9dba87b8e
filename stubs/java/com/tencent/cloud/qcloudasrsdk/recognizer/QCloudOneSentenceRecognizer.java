// Stand-in for Tencent Cloud ASR SDK's QCloudOneSentenceRecognizer (the Tencent Cloud speech service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.content.Context;

/**
 * One-sentence recognition needs Tencent Cloud's speech service, which is not available here:
 * starting and stopping report didStartRecord / didStopRecord, and then the listener is told the
 * service is unavailable. No text is ever produced.
 */
public class QCloudOneSentenceRecognizer {
    private QCloudOneSentenceRecognizerListener callback;
    private boolean recording;

    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    /** Text options: filter dirty words, filter modal particles, filter final punctuation, convert numbers. */
    public void setDefaultParams(int filterDirty, int filterModal, int filterPunc, int convertNumMode) {
    }

    /** No recording is saved here, so this listener is never called. */
    public void setQCloudOneSentenceRecognizerAudioPathListener(QCloudOneSentenceRecognizerAudioPathListener listener) {
    }

    public void recognizeWithRecorder() {
        if (recording) {
            return;
        }
        recording = true;
        if (callback != null) {
            callback.didStartRecord();
        }
    }

    public void stopRecognizeWithRecorder() {
        if (!recording) {
            return;
        }
        recording = false;
        if (callback != null) {
            callback.didStopRecord();
            callback.recognizeResult(this, null,
                    new Exception("语音识别服务不可用 (Tencent Cloud speech recognition is not available)"));
        }
    }

    /** Releases the recognizer; a recording still going is dropped without a result. */
    public void unBindAudioAudioService() {
        recording = false;
    }
}
