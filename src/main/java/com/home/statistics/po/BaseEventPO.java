/*
 * Mutable holder for the fields every event record shares: a lifecycle sign, the app key, device
 * identity and versions, and the logged-in account. Each field is a plain getter/setter pair with
 * no checks, so any of them may be null.
 */
package com.home.statistics.po;

public class BaseEventPO {

	/**
	 * The lifecycle processor copies this from BaseStaticInfoPO.lifeCircleSing, not from the
	 * config's generated sign.
	 */
	private String lifeCircleSign;

	private String appKey;

	/**
	 * Holds the device identifier as given; nothing here validates or generates it.
	 */
	private String androidID;

	private String deviceIP;

	private String systemVersion;

	private String deviceBrand;

	private String deviceModel;

	private String applicationVersion;

	/**
	 * Filled from BaseStaticInfoPO.loginAccount when the lifecycle processor builds a record.
	 */
	private String loginAccount;

	public String getLifeCircleSign() {
		return lifeCircleSign;
	}

	public void setLifeCircleSign(String lifeCircleSign) {
		this.lifeCircleSign = lifeCircleSign;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAndroidID() {
		return androidID;
	}

	public void setAndroidID(String androidID) {
		this.androidID = androidID;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getDeviceBrand() {
		return deviceBrand;
	}

	public void setDeviceBrand(String deviceBrand) {
		this.deviceBrand = deviceBrand;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public String getLoginAccount() {
		return loginAccount;
	}

	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}
}
