/*
 * Receives every activity lifecycle callback of the application and relays each one to a single
 * processor, using the same steps every time. Constructing it stores the given configuration in
 * the static CollectorApplicationConfig. That configuration is therefore shared by all code that
 * reads it, and a later instance replaces it. Each callback first logs the activity's display
 * name, then runs device detection on the activity, and only then hands the event to the
 * processor.
 */
package com.home.statistics.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.config.CollectorConfig;
import com.home.statistics.processor.HomeActivityLifecycleProcessor;
import com.home.statistics.util.LogUtil;

public class HomeActivityLifecycleCollector implements Application.ActivityLifecycleCallbacks {
    /**
     * One processor per collector instance; all seven callbacks forward to it, so its state lasts
     * as long as this collector.
     */
    HomeActivityLifecycleProcessor homeActivityLifecycleEventProcessor = new HomeActivityLifecycleProcessor();

    HomeDeviceInfoCollector homeDeviceInfoCollector = new HomeDeviceInfoCollector();

    /**
     * Setting the static config here puts it in place before any callback can resolve an activity
     * name, since callbacks only arrive once this object exists.
     */
    public HomeActivityLifecycleCollector(CollectorConfig collectorConfig) {
        CollectorApplicationConfig.setCollectorConfig(collectorConfig);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The canonical class name is mapped to a display name by CollectorApplicationConfig;
        // getCanonicalName returns null for anonymous or local classes, and that null is what gets
        // passed in.
        LogUtil.debug("onActivityCreated:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        // Detection runs before the processor sees the event, here and in every other callback.
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.debug("onActivityStarted:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.debug("onActivityResumed:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.debug("onActivityPaused:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.debug("onActivityStopped:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.debug("onActivitySaveInstanceState:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.debug("onActivityDestroyed:" + CollectorApplicationConfig.getActivityNameByPackage(activity.getClass().getCanonicalName()));
        homeDeviceInfoCollector.detect(activity);
        homeActivityLifecycleEventProcessor.onActivityDestroyed(activity);
    }


    /**
     * Not part of ActivityLifecycleCallbacks, so the framework does not invoke it; it only writes
     * a debug line.
     */
    public void onApplicationTerminate(){
        LogUtil.debug("onApplicationTerminate:");
    }


}
