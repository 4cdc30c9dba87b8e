// Stand-in for ZlwAudioRecorder's RecordResultListener (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Told, on the main thread, the finished WAV file.
 */
public interface RecordResultListener {
    void onResult(File result);
}
