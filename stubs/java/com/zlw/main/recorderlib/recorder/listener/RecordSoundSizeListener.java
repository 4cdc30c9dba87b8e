// Stand-in for ZlwAudioRecorder's RecordSoundSizeListener (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder.listener;

/**
 * Told, on the main thread, the loudness (dB) of each block of recorded sound.
 */
public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
