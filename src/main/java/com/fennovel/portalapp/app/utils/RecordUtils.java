/*
 * Configures the shared RecordManager for WAV output at 16000 Hz with 8-bit PCM encoding, and
 * forwards state and result listeners to it. Every new RecordUtils repeats the init and the
 * configuration.
 */
package com.fennovel.portalapp.app.utils;

import android.media.AudioFormat;

import com.fennovel.portalapp.app.base.BaseApp;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordUtils {

    RecordManager instance;

    public RecordUtils() {
        instance = RecordManager.getInstance();
        instance.init(BaseApp.getApplication(), false);

        instance.changeFormat(RecordConfig.RecordFormat.WAV);
        // Each change reads the current config and passes it back, applied after init and after
        // the format switch above.
        instance.changeRecordConfig(instance.getRecordConfig().setSampleRate(16000));
        instance.changeRecordConfig(instance.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));
    }

    public void setRecordStateListener(RecordStateListener recordStateListener) {
        // Goes through RecordManager.getInstance() rather than the stored instance field.
        RecordManager.getInstance().setRecordStateListener(recordStateListener);
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        RecordManager.getInstance().setRecordResultListener(recordResultListener);
    }

    public RecordManager getInstance(){
        return instance;
    }
}
