package com.home.statistics.config;

/**
 * One entry of the activity name list a CollectorConfig supplies: an activity's canonical class
 * name and the readable name recorded for it in page events.
 */
public class ActivityInfoItem {

    private String packageName;

    private String activityName;

    public ActivityInfoItem(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
