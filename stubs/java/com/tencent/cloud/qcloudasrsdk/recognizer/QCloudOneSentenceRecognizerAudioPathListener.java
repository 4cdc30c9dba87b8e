// Stand-in for Tencent Cloud ASR SDK's QCloudOneSentenceRecognizerAudioPathListener (the service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.recognizer;

/**
 * Told where a recording made for recognition was saved.
 */
public interface QCloudOneSentenceRecognizerAudioPathListener {
    void callBackAudioPath(String audioPath);
}
