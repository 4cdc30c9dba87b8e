// Stand-in for the MVPArms fork's DownLoadService (not served here); written from this app's call sites.
package com.jess.arms.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's one {@link DownLoadManager} while downloads run. Callers start the service and
 * then take the manager from {@link #getDownLoadManager()}, which also makes it on first use.
 */
public class DownLoadService extends Service {
    private static DownLoadManager sDownLoadManager;

    public static synchronized DownLoadManager getDownLoadManager() {
        if (sDownLoadManager == null) {
            sDownLoadManager = new DownLoadManager();
        }
        return sDownLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getDownLoadManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
