/*
 * Turns activity callbacks into page-visit records. Each start appends the activity's canonical
 * class name, entry time and instance to an in-memory history. Each pause takes the newest entry
 * as the target and the one before it as the source, logs both with their times, fills a
 * PageEventPO with the static base fields and hands it to HomeDBProcessor.recordPage. The history
 * is then cut to its newest entry, so the next start yields the next source-target pair. The other
 * callbacks do nothing.
 */
package com.home.statistics.processor;

import android.app.Activity;
import android.os.Bundle;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.po.BaseStaticInfoPO;
import com.home.statistics.po.EndEventPO;
import com.home.statistics.po.PageEventPO;
import com.home.statistics.po.StartEventPO;
import com.home.statistics.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivityLifecycleProcessor {

	/**
	 * Created lazily from the first activity passed to either push or pop, then reused.
	 */
	HomeDBProcessor homeDBProcessor;

	List<Map<String, Object>> activityHistory = new ArrayList<>();

	/**
	 * Used only to format the times in the log line; the record keeps raw millisecond values.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	public HomeActivityLifecycleProcessor() {

	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted(Activity activity) {
		pushActivityHistory(activity);
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
		popActivityHistory(activity);
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityDestroyed(Activity activity) {

	}

	private void pushActivityHistory(Activity activity){
		if(null == homeDBProcessor){
			homeDBProcessor = new HomeDBProcessor(activity);
		}
		Map<String, Object> activityInfo = new HashMap<>();
		activityInfo.put("clazz", activity.getClass().getCanonicalName());
		activityInfo.put("enterTime", System.currentTimeMillis());
		activityInfo.put("activity", activity);
		activityHistory.add(activityInfo);
	}

	/**
	 * Needs at least one history entry, since an empty list makes the target lookup throw.
	 * Example: A starts, giving [A]; A pauses, giving start to A and leaving [A]; B starts, giving
	 * [A, B]; B pauses, giving A to B and leaving [B]. The paused activity itself only seeds the
	 * DB processor.
	 */
	private void popActivityHistory(Activity activity){
		if(null == homeDBProcessor){
			homeDBProcessor = new HomeDBProcessor(activity);
		}
		String from;
		if(activityHistory.size() > 1){
			from = activityHistory.get(activityHistory.size() - 2).get("clazz").toString();
		}else {
			from = "start";
		}
		String target = activityHistory.get(activityHistory.size() - 1).get("clazz").toString();

		Long enterTime = (Long) activityHistory.get(activityHistory.size() - 1).get("enterTime");
		Long exitTime = System.currentTimeMillis();
		// Drops every entry except the newest, which becomes the next pop's source.
		activityHistory.subList(0, activityHistory.size() - 1).clear();

		LogUtil.info(
				String.format("生命周期识别码:%s, 来源:%s, 目标:%s, 进入时间:%s, 退出时间:%s",
						CollectorApplicationConfig.getStatisticsLifeCircleSign(),
						from,
						target,
						dateFormat.format(new Date(enterTime)),
						dateFormat.format(new Date(exitTime))
						)
		);

		PageEventPO pageEventPO = getBasePageEventPO();
		pageEventPO.setFrom(from);
		// The start marker gets the fixed label 启动; any other class name is looked up in the
		// config map and may yield null.
		pageEventPO.setFromName(from.equalsIgnoreCase("start") ? "启动" : CollectorApplicationConfig.getActivityNameByPackage(from));
		pageEventPO.setTarget(target);
		pageEventPO.setTargetName(CollectorApplicationConfig.getActivityNameByPackage(target));
		pageEventPO.setInDateTime(enterTime);
		pageEventPO.setOutDateTime(exitTime);
		homeDBProcessor.recordPage(pageEventPO);

	}

	private PageEventPO getBasePageEventPO(){
		PageEventPO pageEventPO = new PageEventPO();
		pageEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
		pageEventPO.setAppKey(BaseStaticInfoPO.appKey);
		pageEventPO.setAndroidID(BaseStaticInfoPO.androidID);
		pageEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
		pageEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
		pageEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
		pageEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
		pageEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);
		pageEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);
		return pageEventPO;
	}

	/**
	 * Builds a StartEventPO from the same static fields as getBasePageEventPO; getEndEventPO below
	 * does the same for EndEventPO.
	 */
	private StartEventPO getStartEventPO(){
		StartEventPO startEventPO = new StartEventPO();
		startEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
		startEventPO.setAppKey(BaseStaticInfoPO.appKey);
		startEventPO.setAndroidID(BaseStaticInfoPO.androidID);
		startEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
		startEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
		startEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
		startEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
		startEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);
		startEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);
		return startEventPO;
	}

	private EndEventPO getEndEventPO(){
		EndEventPO endEventPO = new EndEventPO();
		endEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
		endEventPO.setAppKey(BaseStaticInfoPO.appKey);
		endEventPO.setAndroidID(BaseStaticInfoPO.androidID);
		endEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
		endEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
		endEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
		endEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
		endEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);
		endEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);
		return endEventPO;
	}

}
