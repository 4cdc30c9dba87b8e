// Stand-in for Tencent Cloud ASR SDK's QCloudFileRecognizerListener (the service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.recognizer;

/**
 * Told the outcome of a file recognition task: the text, or the exception that stopped it.
 */
public interface QCloudFileRecognizerListener {
    void recognizeResult(QCloudFileRecognizer recognizer, long taskId, String resultData, int startToken, Exception e);
}
