/*
 * Turns an uncaught throwable into a single text record: the throwable's string form followed by
 * one stack frame per line. It stores that record through the database processor before forcing a
 * submit. Both processors are created lazily on the crash path itself, using the context given at
 * construction. The handler to chain to is captured when the object is built, so it must be
 * constructed before it is installed as the default handler.
 */
package com.home.statistics.collector;

import android.content.Context;

import com.home.statistics.enums.LogLevelEnum;
import com.home.statistics.po.BaseStaticInfoPO;
import com.home.statistics.po.LogEventPO;
import com.home.statistics.processor.HomeDBProcessor;
import com.home.statistics.processor.HomeSubmitProcessor;

/**
 * Handles uncaught exceptions by storing an error-level log event and submitting it right away. It
 * then passes the exception on to the previous default handler, or ends the process if there is none.
 */
public class HomeExceptionCollector implements Thread.UncaughtExceptionHandler {
    Context context;

    HomeDBProcessor homeDBProcessor;
    HomeSubmitProcessor homeSubmitProcessor;
    /**
     * Read in the constructor; if this instance was already the default when constructed, it
     * equals this and is skipped so the handler does not call itself.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;

    public HomeExceptionCollector(Context context) {
        this.context = context;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String errorCause = e.toString();
        StringBuilder errorStack = new StringBuilder();
        for (StackTraceElement item : e.getStackTrace()) {
            errorStack.append(item.toString());
            errorStack.append("\n");
        }
        // For example, a cause followed by two frames gives three lines, each frame ending with a
        // newline; the cause alone also becomes the event description.
        String errorInfo = errorCause + "\n" + errorStack.toString();

        if (homeDBProcessor == null) {
            homeDBProcessor = new HomeDBProcessor(context);
        }
        homeDBProcessor.recordLog(getLogEventPO(LogLevelEnum.error.getValue(), errorCause, errorInfo));

        // Submit right away, as the process is about to die
        if (homeSubmitProcessor == null) {
            homeSubmitProcessor = new HomeSubmitProcessor(context);
        }
        homeSubmitProcessor.immediatelySubmit();

        if (previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(t, e);
        } else {
            // Reached when no other handler is available; the process is killed, and exit(1)
            // follows as a further way to end it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private LogEventPO getLogEventPO(int level, String desc, String content) {
        LogEventPO logEventPO = new LogEventPO();
        logEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
        logEventPO.setAppKey(BaseStaticInfoPO.appKey);
        logEventPO.setAndroidID(BaseStaticInfoPO.androidID);
        logEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
        logEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
        logEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
        logEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
        logEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);
        logEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);
        logEventPO.setLevel(level);
        logEventPO.setDesc(desc);
        logEventPO.setContent(content);

        return logEventPO;
    }
}
