package com.home.statistics.config;

import java.util.List;

/**
 * Supplies the settings that CollectorApplicationConfig reads and keeps.
 */
public interface CollectorConfig {

	/**
	 * 获取应用标识
	 *
	 * @return
	 */
	String getAppKey();

	/**
	 * 获取 活动列表
	 *
	 * @return
	 */
	List<ActivityInfoItem> getActivityMap();

	/**
	 * 获取服务器路径
	 *
	 * @return
	 */
	String getReportURL();

	/**
	 * 获取服务器路径
	 *
	 * @return
	 */
	String getAuthTimeUrl();

	/**
	 * 获取地域
	 *
	 * @return
	 */
	LocationInfo getLocation();
	
}
