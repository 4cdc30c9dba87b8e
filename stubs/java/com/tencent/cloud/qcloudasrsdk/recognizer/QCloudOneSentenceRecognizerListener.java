// Stand-in for Tencent Cloud ASR SDK's QCloudOneSentenceRecognizerListener (the service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.recognizer;

/**
 * Told when the one-sentence recognizer starts and stops listening, and its outcome: the result
 * JSON, or the exception that stopped it.
 */
public interface QCloudOneSentenceRecognizerListener {
    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception);

    void didStartRecord();

    void didStopRecord();
}
