// Stand-in for ZlwAudioRecorder's RecordHelper (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records with android.media.AudioRecord on a worker thread. The PCM data goes to a temporary
 * file (a pause stops the microphone, a resume appends to the same file); stop turns it into the
 * WAV file and hands that to the result listener. Listeners are called on the main thread.
 */
public class RecordHelper {
    private static final String TAG = "RecordHelper";
    private static final int FFT_SIZE = 512;
    private static final RecordHelper INSTANCE = new RecordHelper();

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordResultListener resultListener;
    private RecordFftDataListener fftDataListener;
    private RecordDataListener dataListener;
    private RecordConfig config;
    private File resultFile;
    private File pcmFile;
    private Thread worker;

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        fftDataListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        dataListener = listener;
    }

    public void start(String filePath, RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            Logger.e(TAG, "start: the recorder is busy (%s)", state.name());
            return;
        }
        this.config = config;
        resultFile = new File(filePath);
        // One .pcm file next to the result collects every recorded segment, with a resume
        // appending to it; the library instead writes a temporary file per segment and merges them
        // on stop.
        pcmFile = new File(filePath + ".pcm");
        File dir = resultFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            notifyError("Cannot create " + dir);
            return;
        }
        pcmFile.delete();
        startWorker();
    }

    public void pause() {
        if (state == RecordState.RECORDING) {
            // The worker sees the new state, stops the microphone and leaves the file as it is.
            setState(RecordState.PAUSE);
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            waitForWorker();
            startWorker();
        }
    }

    public void stop() {
        if (state == RecordState.RECORDING) {
            // The worker writes the WAV file when it sees STOP.
            setState(RecordState.STOP);
        } else if (state == RecordState.PAUSE) {
            setState(RecordState.STOP);
            new Thread(() -> {
                waitForWorker();
                makeWav();
            }, TAG).start();
        }
    }

    private void startWorker() {
        setState(RecordState.RECORDING);
        worker = new Thread(this::record, TAG);
        worker.start();
    }

    private void waitForWorker() {
        Thread t = worker;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record() {
        int sampleRate = config.getSampleRate();
        int bytesPerSecond = sampleRate * config.getChannelCount() * config.getBitsPerSample() / 8;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, config.getChannelConfig(), config.getEncodingConfig());
        if (bufferSize <= 0) {
            bufferSize = bytesPerSecond / 10;
        }
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                config.getChannelConfig(), config.getEncodingConfig(), bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            setState(RecordState.IDLE);
            notifyError("录音初始化失败 (AudioRecord could not be initialised)");
            return;
        }
        try (OutputStream out = new FileOutputStream(pcmFile, true)) {
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            long startNanos = System.nanoTime();
            long bytes = 0;
            while (state == RecordState.RECORDING) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n < 0) {
                    notifyError("录音失败 (AudioRecord.read returned " + n + ")");
                    break;
                }
                if (n > 0) {
                    out.write(buffer, 0, n);
                    bytes += n;
                    deliver(buffer, n);
                }
                // Read at the sound's own rate: a source that answers at once is not drained faster
                // than a microphone would fill it.
                long aheadMs = bytes * 1000 / bytesPerSecond - (System.nanoTime() - startNanos) / 1000000;
                if (aheadMs > 0) {
                    Thread.sleep(aheadMs);
                }
            }
            audioRecord.stop();
        } catch (IOException | InterruptedException e) {
            notifyError("录音失败 " + e);
        } finally {
            audioRecord.release();
        }
        if (state == RecordState.STOP) {
            makeWav();
        }
    }

    private void deliver(byte[] buffer, int n) {
        final byte[] data = new byte[n];
        System.arraycopy(buffer, 0, data, 0, n);
        final RecordDataListener dl = dataListener;
        final RecordSoundSizeListener sl = soundSizeListener;
        final RecordFftDataListener fl = fftDataListener;
        if (dl == null && sl == null && fl == null) {
            return;
        }
        double[] samples = samples(data);
        final int db = soundSize(samples);
        final byte[] fft = fl != null ? fft(samples) : null;
        main.post(() -> {
            if (dl != null) {
                dl.onData(data);
            }
            if (sl != null) {
                sl.onSoundSize(db);
            }
            if (fl != null) {
                fl.onFftData(fft);
            }
        });
    }

    /** Samples scaled to -1..1 (16 bit little endian signed, or 8 bit unsigned). */
    private double[] samples(byte[] data) {
        if (config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT) {
            double[] s = new double[data.length];
            for (int i = 0; i < data.length; i++) {
                s[i] = ((data[i] & 0xFF) - 128) / 128.0;
            }
            return s;
        }
        double[] s = new double[data.length / 2];
        for (int i = 0; i < s.length; i++) {
            s[i] = (short) ((data[2 * i] & 0xFF) | (data[2 * i + 1] << 8)) / 32768.0;
        }
        return s;
    }

    /** Loudness in dB above the quietest step of 16 bit sound (0 for silence, about 90 at full scale). */
    private static int soundSize(double[] s) {
        if (s.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double v : s) {
            sum += v * v;
        }
        double rms = Math.sqrt(sum / s.length) * 32768;
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    /** Magnitudes of the first FFT_SIZE / 2 frequency bins of the block, scaled to 0..127. */
    private static byte[] fft(double[] s) {
        double[] re = new double[FFT_SIZE];
        double[] im = new double[FFT_SIZE];
        System.arraycopy(s, 0, re, 0, Math.min(s.length, FFT_SIZE));
        for (int i = 1, j = 0; i < FFT_SIZE; i++) {
            int bit = FFT_SIZE >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        for (int len = 2; len <= FFT_SIZE; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < FFT_SIZE; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        byte[] out = new byte[FFT_SIZE / 2];
        for (int i = 0; i < out.length; i++) {
            double magnitude = Math.hypot(re[i], im[i]) * 2 / FFT_SIZE;
            out[i] = (byte) Math.min(127, (int) (magnitude * 127 * 8));
        }
        return out;
    }

    /** Header plus the recorded PCM into the result file; then FINISH, the result, and IDLE. */
    private void makeWav() {
        long pcmLength = pcmFile.length();
        try (InputStream in = new FileInputStream(pcmFile);
             OutputStream out = new FileOutputStream(resultFile)) {
            // Here a WAV header is written whatever the configured format, so a file named with
            // the .pcm or .mp3 extension still holds WAV data; the library writes a header only
            // for WAV, leaves PCM recordings bare and encodes MP3 recordings.
            out.write(WavUtils.generateWavFileHeader(pcmLength, config.getSampleRate(), config.getChannelCount(),
                    config.getBitsPerSample()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            setState(RecordState.IDLE);
            notifyError("录音文件保存失败 " + e);
            return;
        }
        pcmFile.delete();
        final File result = resultFile;
        setState(RecordState.FINISH);
        main.post(() -> {
            if (resultListener != null) {
                resultListener.onResult(result);
            }
        });
        setState(RecordState.IDLE);
    }

    private void setState(final RecordState newState) {
        state = newState;
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        });
    }

    private void notifyError(final String error) {
        Logger.e(TAG, "%s", error);
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onError(error);
            }
        });
    }
}
