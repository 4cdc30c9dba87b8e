// Stand-in for ZlwAudioRecorder's RecordFftDataListener (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder.listener;

/**
 * Told, on the main thread, the spectrum magnitudes (0..127) of each block of recorded sound.
 */
public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
