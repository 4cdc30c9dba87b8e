/*
 * Uploads all stored analytics events to the report URL in one batch and deletes them locally once
 * the server accepts them. A daemon thread created by start repeats the upload every two seconds,
 * and immediatelySubmit runs one upload on the calling thread. Both hold the HomeSubmitProcessor
 * class lock, so uploads never overlap, even across instances. Each upload first needs an auth
 * time, taken from AuthUtil or SharedPreferences. When neither has one, or the server answers 401,
 * HomeAuthTimeProcessor is started instead.
 */
package com.home.statistics.processor;

import android.content.Context;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.util.AuthUtil;
import com.home.statistics.util.HttpClientUtil;
import com.home.statistics.util.LogUtil;
import com.home.statistics.util.NetWorkUtils;
import com.home.statistics.util.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 提交处理器
 */
public class HomeSubmitProcessor {

    private Context context;
    private com.home.statistics.processor.HomeAuthTimeProcessor homeAuthTimeProcessor;
    private com.home.statistics.processor.HomeDBProcessor homeDBProcessor;

    public HomeSubmitProcessor(Context context) {
        this.context = context;
        homeAuthTimeProcessor = new com.home.statistics.processor.HomeAuthTimeProcessor(context);
        homeDBProcessor = new com.home.statistics.processor.HomeDBProcessor(context);
    }

    Thread submitTask;

    public void start() {
        // A call made while the loop thread is still alive is ignored, so each instance runs at
        // most one loop.
        if (submitTask != null && submitTask.isAlive()) {
            return;
        }
        submitTask = new Thread() {
            public void run() {
                // The loop never ends: errors and interrupts are logged and the next round still
                // runs. The sleep sits in finally, so a failed upload is retried after two seconds
                // rather than immediately.
                while (true) {
                    try {
                        synchronized (HomeSubmitProcessor.class) { submit(); }
                    } catch (Exception e) {
                        LogUtil.error(e);
                    } finally {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            LogUtil.error(e);
                        }
                    }
                }
            }
        };
        // A daemon thread, so the endless loop does not keep the JVM running on its own.
        submitTask.setDaemon(true);
        submitTask.start();
    }

    /**
     * Runs on the caller's thread, including the network request, and waits if a background upload
     * currently holds the lock.
     */
    public void immediatelySubmit() {
        try {
            synchronized (HomeSubmitProcessor.class) { submit(); }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    private void submit() throws Exception {
        // An auth time of zero or less means none is set in memory yet.
        if (AuthUtil.getAuthTime() <= 0) {
            // 从SharedPreferences读取上一次保存的校准时间
            // 当它不存在时则重新更新设备时间到服务端
            long spAutoTime = (Long) SpUtils.get(context, AuthUtil.AUTO_TIME_NAME, (long) 0);
            if (spAutoTime <= 0) {
                // Nothing is sent this round; the next round checks again.
                homeAuthTimeProcessor.start();
                return;
            }
            AuthUtil.setAuthTime(spAutoTime);
        }

        if (NetWorkUtils.isNetWorkAvailable(context)) {
            List<Map> totalRecord = new ArrayList<>();
            // Queried in a fixed order (login, logout, page, custom, log). Each list is kept so
            // the deletes below remove exactly the rows that were sent, and rows stored after
            // these queries wait for the next round.
            List<Map> loginRecord = homeDBProcessor.queryLogin();
            List<Map> logoutRecord = homeDBProcessor.queryLogout();
            List<Map> pageRecord = homeDBProcessor.queryPage();
            List<Map> customRecord = homeDBProcessor.queryCustom();
            List<Map> logRecord = homeDBProcessor.queryLog();

            totalRecord.addAll(loginRecord);
            totalRecord.addAll(logoutRecord);
            totalRecord.addAll(pageRecord);
            totalRecord.addAll(customRecord);
            totalRecord.addAll(logRecord);

            if (totalRecord.size() > 0) {
                // Sends {"events": [...]}, where each element is one row map carrying its type and
                // rid keys.
                JSONObject jsonParam = new JSONObject(Collections.singletonMap("events", totalRecord));
                String responseText = HttpClientUtil.post(CollectorApplicationConfig.getReportURL(), jsonParam.toString());

                JSONObject responseJSON = new JSONObject(responseText);
                // Any other code keeps the rows, so they are sent again on a later round. A
                // response that is not JSON, or has no code field, throws and is logged by the
                // caller.
                if (responseJSON.getInt("code") == 200) {
                    homeDBProcessor.deleteLogin(loginRecord);
                    homeDBProcessor.deleteLogout(logoutRecord);
                    homeDBProcessor.deletePage(pageRecord);
                    homeDBProcessor.deleteCustom(customRecord);
                    homeDBProcessor.deleteLog(logRecord);
                } else if (responseJSON.getInt("code") == 401) {
                    homeAuthTimeProcessor.start();
                }
            }
        }
    }
}
