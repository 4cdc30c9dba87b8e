// Stand-in for the MVPArms fork's AppManager (not served here); written from this app's call sites.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the stack of live activities (fed by the activity lifecycle callbacks AppDelegate
 * registers) and the one in front, so code without an activity at hand can start screens, show
 * messages or close everything.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Called once by AppDelegate: from then on every activity is tracked.
     */
    public void init(Application application) {
        this.mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The resumed activity, or null when none is in front.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            for (int i = mActivityList.size() - 1; i >= 0; i--) {
                Activity activity = mActivityList.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Adding an activity that is already tracked does nothing.
     */
    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /**
     * Finishes every tracked activity.
     */
    public void killAll() {
        killAll(new Class<?>[0]);
    }

    /**
     * Finishes every tracked activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        List<Activity> toFinish = new ArrayList<>();
        synchronized (mActivityList) {
            for (Activity activity : mActivityList) {
                if (!excludes.contains(activity.getClass())) {
                    toFinish.add(activity);
                }
            }
            mActivityList.removeAll(toFinish);
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    /**
     * Closes every activity and ends the process.
     */
    public void appExit() {
        killAll();
        Process.killProcess(Process.myPid());
    }
}
