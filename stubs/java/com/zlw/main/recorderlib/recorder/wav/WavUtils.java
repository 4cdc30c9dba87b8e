// Stand-in for ZlwAudioRecorder's WavUtils (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder.wav;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes and reads the RIFF/WAVE header of a PCM WAV file.
 */
public class WavUtils {

    /** The 44-byte header for pcmLength bytes of PCM data. */
    public static byte[] generateWavFileHeader(long pcmLength, int sampleRate, int channels, int bitsPerSample) {
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        putInt(h, 4, (int) (pcmLength + 36));
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        putText(h, 36, "data");
        putInt(h, 40, (int) pcmLength);
        return h;
    }

    /** Length of the sound in ms, from the header's byte rate and data size; -1 if the file cannot be read as WAV. */
    public static long getWavDuration(String path) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] riff = new byte[12];
            if (!readFully(in, riff) || !"RIFF".equals(text(riff, 0)) || !"WAVE".equals(text(riff, 8))) {
                return -1;
            }
            long byteRate = 0;
            byte[] chunk = new byte[8];
            while (readFully(in, chunk)) {
                String id = text(chunk, 0);
                long size = getInt(chunk, 4) & 0xFFFFFFFFL;
                if ("data".equals(id)) {
                    return byteRate > 0 ? size * 1000 / byteRate : -1;
                }
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[(int) size];
                    if (!readFully(in, fmt)) {
                        return -1;
                    }
                    byteRate = getInt(fmt, 8) & 0xFFFFFFFFL;
                } else {
                    in.skip(size);
                }
            }
            return -1;
        } catch (IOException e) {
            return -1;
        }
    }

    private static boolean readFully(InputStream in, byte[] b) throws IOException {
        int off = 0;
        while (off < b.length) {
            int n = in.read(b, off, b.length - off);
            if (n < 0) {
                return false;
            }
            off += n;
        }
        return true;
    }

    private static String text(byte[] b, int off) {
        return new String(b, off, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static int getInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    private static void putText(byte[] b, int off, String s) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
