// Stand-in for ZlwAudioRecorder's RecordDataListener (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder.listener;

/**
 * Told, on the main thread, each block of raw PCM data as it is recorded.
 */
public interface RecordDataListener {
    void onData(byte[] data);
}
