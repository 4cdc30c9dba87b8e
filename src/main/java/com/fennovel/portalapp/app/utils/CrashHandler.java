package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.os.Build;

import com.fennovel.portalapp.BuildConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default uncaught-exception handler: writes each crash (time, app and device details, stack
 * trace with causes) to files/crash/crash-yyyyMMdd-HHmmss.log under the app's private files
 * folder, then hands the exception to the handler that was installed before, so the usual crash
 * handling still happens.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own predecessor.
        if (current != this) {
            previousHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeLog(thread, throwable);
        } catch (Throwable ignored) {
            // Logging must never hide the original crash.
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Writes one crash report and returns its file.
     */
    File writeLog(Thread thread, Throwable throwable) throws IOException {
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Date now = new Date();
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(now);
        File file = new File(dir, "crash-" + stamp + ".log");
        PrintWriter writer = new PrintWriter(new FileWriter(file, true));
        try {
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("app: " + BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME
                    + " (" + BuildConfig.VERSION_CODE + ")");
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android "
                    + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
            writer.println("thread: " + (thread == null ? "?" : thread.getName()));
            writer.println();
            throwable.printStackTrace(writer);
        } finally {
            writer.close();
        }
        return file;
    }
}
