/*
 * Keeps the collector settings in static fields for the whole process, filled by
 * setCollectorConfig, which must run before getLocation since the stored config is otherwise null.
 * While appKey is still null, each call stores the config, its key and a package-to-activity-name
 * map; after that, calls only refresh the report and auth-time URLs.
 */
package com.home.statistics.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CollectorApplicationConfig {

	private static String appKey;

	private static CollectorConfig collectorConfig;

	private static String reportURL;

	private static String authTimeURL;

	private static Map<String,String> activityMap = new HashMap<String,String>();

	/**
	 * Made once when the class loads, so every record in this process shares one sign.
	 */
	private static String STATISTICS_LIFE_CIRCLE_SIGN = UUID.randomUUID().toString();

	public static void setCollectorConfig(CollectorConfig collectorConfig){
		if(appKey == null){
			CollectorApplicationConfig.collectorConfig = collectorConfig;
			CollectorApplicationConfig.appKey = collectorConfig.getAppKey();
			List<ActivityInfoItem> activityInfoMap = collectorConfig.getActivityMap();
			if(activityInfoMap != null && activityInfoMap.size() > 0){
				for (int i = 0;i < activityInfoMap.size();i++){
					String packageName = activityInfoMap.get(i).getPackageName().trim();
					String name = activityInfoMap.get(i).getActivityName().trim();
					// Both strings are trimmed; a repeated package name keeps the later activity
					// name.
					activityMap.put(packageName,name);
				}
			}
		}
		reportURL = collectorConfig.getReportURL();

		authTimeURL = collectorConfig.getAuthTimeUrl();
	}

	public static String getAppKey(){
		return appKey;
	}

	public static String getActivityNameByPackage(String packageName){
		return activityMap.get(packageName);
	}

	public static String getStatisticsLifeCircleSign() {
		return STATISTICS_LIFE_CIRCLE_SIGN;
	}

	public static String getReportURL() {
		return reportURL;
	}

	public static String getAuthTimeURL() {
		return authTimeURL;
	}

    public static LocationInfo getLocation() {
		LocationInfo locationInfo = collectorConfig.getLocation();
		// Callers get an empty LocationInfo rather than null.
		locationInfo = locationInfo == null ? new LocationInfo() : locationInfo;
        return locationInfo;
    }
}
