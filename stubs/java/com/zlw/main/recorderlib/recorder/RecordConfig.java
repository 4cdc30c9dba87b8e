// Stand-in for ZlwAudioRecorder's RecordConfig (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

/**
 * How to record: file format, sample rate, sample encoding (8 or 16 bit PCM), mono, and where the
 * files go.
 */
public class RecordConfig {

    /**
     * This stub has WAV as the only format. The library's RecordFormat also has MP3 and PCM.
     */
    public enum RecordFormat {
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /** AudioFormat.ENCODING_PCM_8BIT or ENCODING_PCM_16BIT. */
    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    /**
     * This stub is always mono. The library's RecordConfig takes a channel config through a setter
     * and works out the channel count from it.
     */
    public int getChannelConfig() {
        return AudioFormat.CHANNEL_IN_MONO;
    }

    public int getChannelCount() {
        return 1;
    }

    public int getBitsPerSample() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }
}
