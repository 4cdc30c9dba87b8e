/*
 * Shared static copies of the base event fields; the lifecycle processor reads them each time it
 * builds an event record.
 */
package com.home.statistics.po;

public class BaseStaticInfoPO {

	public static String lifeCircleSing;

	public static String appKey;

	public static String androidID;

	public static String deviceIP;

	public static String systemVersion;

	public static String deviceBrand;

	public static String deviceModel;

	public static String applicationVersion;

	public static String loginAccount;
	
}
