/*
 * Drives the recorder manager for one screen. The constructor configures WAV output to a fixed
 * directory and registers listeners. doRecord toggles among start, pause and resume, doStop ends
 * the take, and the result listener stores the finished file and hands it to the StatusListener. A
 * 61-second CountDownTimer starts with each fresh recording; in its last seconds it posts
 * countdown values on EventBus, and when it runs out it stops the recording. destroy detaches
 * everything and nulls recordManager, so the object cannot be used afterwards.
 */
package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.EventBusMessage;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fennovel.portalapp.BuildConfig;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.mvp.ui.widget.SpreadView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;

import org.simple.eventbus.EventBus;

public class MyRecordUtil {

    private RecordManager recordManager;
    private Context context;
    /**
     * isStart is true while recording and isPause true while paused; both false means idle.
     */
    private boolean isStart = false;
    private boolean isPause = false;
    private boolean isShowCountDownText = false;
    private File currentFile;
    private boolean isGranted;
    private StatusListener statusListener;

    public MyRecordUtil(Context context) {
        this.context = context;
        recordManager = RecordManager.getInstance();
        initRecord();
    }

    // 初始化录音
    private void initRecord() {
        // Initialized with the application rather than the activity context.
        recordManager.init(BaseApp.getApplication(), BuildConfig.DEBUG);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordDir(AppConstant.Record.path);
        initRecordEvent();
    }

    private void initRecordEvent() {
        // The state and error callbacks only log.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("TAG", "onStateChange %s", state.name());
                switch (state) {
                    case PAUSE:
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case STOP:
                        break;
                    case FINISH:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("TAG", "onError %s", error);
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                LogUtils.debugInfo("录音完成");
                isShowCountDownText = false;
                Log.e("TAG", "onResult: 录音文件 地址： " + result.getAbsolutePath());
                // Cancels the countdown so a take that ended early is not stopped again when the
                // timer would have finished.
                if (cdTimer != null)
                    cdTimer.cancel();
                currentFile = result;
                if (statusListener != null) {
                    statusListener.onFinish(result);
                }
            }
        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {
            }
        });
    }

    public File getCurrentFile() {
        return currentFile;
    }

    /**
     * 停止录音
     */
    public void doStop() {
        // Both flags reset at once, while the file arrives later through onResult.
        recordManager.stop();
        isPause = false;
        isStart = false;
    }

    /**
     * Runs 61000 ms with 1000 ms ticks. At 4800 ms remaining, 4800/1000 = 4 and the +1 posts 5, so
     * the ticks in the final five seconds carry roughly 5 down to 1 under message code 15. When it
     * expires it calls doStop.
     */
    CountDownTimer cdTimer = new CountDownTimer(61000, 1000) {

        public void onTick(long millisUntilFinished) {
            Log.e("倒计时", "onTick: " + millisUntilFinished);
            if (millisUntilFinished <= 5000) {
                int temp = (int) (millisUntilFinished / 1000);
                EventBus.getDefault().post(new EventBusMessage(15, temp +1));
                Log.e("倒计时11", "onTick: " + millisUntilFinished);
            }
        }

        public void onFinish() {
            doStop();
            cancel();
        }
    };

    /**
     * 开始录音或暂停
     */
    public void doRecord() {
        // Trace: idle starts recording and the timer; a second call pauses; a third resumes
        // without restarting the timer. The timer keeps counting during a pause, so the 61 s limit
        // covers paused time too.
        if (isStart) {
            recordManager.pause();
            isPause = true;
            isStart = false;
        } else {
            if (isPause) {
                recordManager.resume();
            } else {
                recordManager.start();
                cdTimer.start();
            }
            isStart = true;
        }

    }

    /**
     * context must be an AppCompatActivity, or the cast throws. Permission is requested on every
     * call and the result arrives asynchronously. When granted, a call that is not recording goes
     * through doRecord, which resumes if paused, and otherwise stops the take.
     */
    public void checkPermission(SpreadView mRecordSpreadView) {
        RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context);
        rxPermissions.request(AppConstant.PermissionGroup.record).subscribe(granted -> {
            if (granted) {// Always true pre-M
                if (!isStart) {
                    ToastUtil.showShort(context, "开始录音");
                   if(mRecordSpreadView!=null){
                       mRecordSpreadView.setVisibility(View.VISIBLE);
                       mRecordSpreadView.start();
                   }
                    doRecord();
                } else {
                    ToastUtil.showShort(context, "停止录音");
                    if(mRecordSpreadView!=null){
                        mRecordSpreadView.setVisibility(View.INVISIBLE);
                        mRecordSpreadView.stop();
                    }
                    doStop();
                }

            } else {
                // Oups permission denied
                Toast.makeText(context, "拒绝权限", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * isGranted stays false until the asynchronous request reports back.
     */
    public void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context);
        rxPermissions.request(AppConstant.PermissionGroup.record).subscribe(granted -> {
            if (granted) {// Always true pre-M
                isGranted=true;
            } else {
                // Oups permission denied
                Toast.makeText(context, "拒绝权限", Toast.LENGTH_SHORT).show();
                isGranted=false;
            }
        });
    }

    public boolean isStart(){
        return isStart;
    }
    public void destroy(){
        cdTimer.cancel();
        if(recordManager!=null){
            recordManager.setRecordFftDataListener(null);
            recordManager.setRecordDataListener(null);
            recordManager.setRecordStateListener(null);
            recordManager.setRecordResultListener(null);
            recordManager.setRecordSoundSizeListener(null);
            // Stops only an active or paused take, so the recorder is not told to stop when idle.
            if (isStart || isPause) {
                recordManager.stop();
                isStart = false;
                isPause = false;
            }
            recordManager = null;
        }
    }


    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * 权限通过
     */
    public boolean isGranted(){
        return isGranted;
    }

    public interface StatusListener {
        void onFinish(File file);
    }
}
