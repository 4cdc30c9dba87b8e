// Stand-in for ZlwAudioRecorder's RecordStateListener (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * Told, on the main thread, each change of the recorder's state and any error.
 */
public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
