/*
 * Records app-initiated events (page transitions, login, logout, custom events and log messages)
 * by building an event object and passing it to a database processor. Every event copies the
 * shared device and session fields from the static BaseStaticInfoPO, so the values present at
 * build time are the ones stored. Each public method lazily creates the database processor with
 * its activity as context, and all but page run device detection before building the event. Login
 * and logout also change the static loginAccount, which every event built afterwards picks up.
 */
package com.home.statistics.collector;

import android.app.Activity;
import android.content.Context;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.enums.LogLevelEnum;
import com.home.statistics.po.BaseStaticInfoPO;
import com.home.statistics.po.CustomEventPO;
import com.home.statistics.po.LogEventPO;
import com.home.statistics.po.LoginEventPO;
import com.home.statistics.po.LogoutEventPO;
import com.home.statistics.po.PageEventPO;
import com.home.statistics.processor.HomeDBProcessor;
import com.home.statistics.util.LogUtil;

public class HomeCustomCollector {
    /**
     * Null until the first public call; initDB creates it once, and later calls reuse it with that
     * first context.
     */
    HomeDBProcessor homeDBProcessor;
    HomeDeviceInfoCollector homeDeviceInfoCollector = new HomeDeviceInfoCollector();

    /**
     * Unlike the other entry points this does not run device detection, so the event takes
     * whatever shared fields were last stored.
     */
    public void page(Activity activity, String from, String fromName, String target, String targetName, Long inDateTime, Long outDateTime) {
        initDB(activity);
        homeDBProcessor.recordPage(getPageEventPO(from, fromName, target, targetName, inDateTime, outDateTime));
    }

    public void login(Activity activity, String name) {
        initDB(activity);
        // Set before the event is built so that the login event already carries the new account.
        BaseStaticInfoPO.loginAccount = name;

        homeDeviceInfoCollector.detect(activity);
        homeDBProcessor.recordLogin(getLoginEventPO());
    }

    public void logout(Activity activity) {
        initDB(activity);

        homeDeviceInfoCollector.detect(activity);
        // The event is built while the account is still set, so the logout record names the
        // account that is leaving; only afterwards is it cleared, and later events carry null.
        homeDBProcessor.recordLogout(getLogoutEventPO());
        BaseStaticInfoPO.loginAccount=null;
    }

    public void custom(Activity activity, String name, String content) {
        initDB(activity);

        homeDeviceInfoCollector.detect(activity);
        homeDBProcessor.recordCustom(getCustomEventPO(name, content));
        LogUtil.debug("custom,name:"+name+",content"+content);
    }

    /**
     * level must be non-null, since its numeric value is read while building the event.
     */
    public void log(Activity activity, LogLevelEnum level, String desc, String content) {
        initDB(activity);

        homeDeviceInfoCollector.detect(activity);
        homeDBProcessor.recordLog(getLogEventPO(level.getValue(), desc, content));
    }

    /**
     * Creates the processor only when none exists; it keeps the context passed on the first call,
     * so a later activity never replaces it.
     */
    private void initDB(Context context) {
        if (homeDBProcessor == null) {
            homeDBProcessor = new HomeDBProcessor(context);
        }
    }

    private PageEventPO getPageEventPO(String from, String fromName, String target, String targetName, Long inDateTime, Long outDateTime) {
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

        pageEventPO.setFrom(from);
        // A null display name falls back to a lookup from the class name: fromName null with from
        // set to an activity's canonical name yields its mapped name, while an empty string is not
        // null and is kept unchanged.
        pageEventPO.setFromName(fromName == null ? CollectorApplicationConfig.getActivityNameByPackage(from) : fromName);
        pageEventPO.setTarget(target);
        pageEventPO.setTargetName(targetName == null ? CollectorApplicationConfig.getActivityNameByPackage(target) : targetName);
        // Both timestamps are boxed Longs passed through as given, so a null is stored as null.
        pageEventPO.setInDateTime(inDateTime);
        pageEventPO.setOutDateTime(outDateTime);

        return pageEventPO;
    }

    /**
     * Every builder in this class fills the same eight shared fields plus the login account, so a
     * new shared field has to be added to each of them.
     */
    private LoginEventPO getLoginEventPO() {
        LoginEventPO loginEventPO = new LoginEventPO();
        loginEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
        loginEventPO.setAppKey(BaseStaticInfoPO.appKey);
        loginEventPO.setAndroidID(BaseStaticInfoPO.androidID);
        loginEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
        loginEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
        loginEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
        loginEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
        loginEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);

        loginEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);

        return loginEventPO;
    }

    private LogoutEventPO getLogoutEventPO() {
        LogoutEventPO logoutEventPO = new LogoutEventPO();
        logoutEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
        logoutEventPO.setAppKey(BaseStaticInfoPO.appKey);
        logoutEventPO.setAndroidID(BaseStaticInfoPO.androidID);
        logoutEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
        logoutEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
        logoutEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
        logoutEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
        logoutEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);

        logoutEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);

        return logoutEventPO;
    }

    private CustomEventPO getCustomEventPO(String name, String content) {
        CustomEventPO customEventPO = new CustomEventPO();
        customEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
        customEventPO.setAppKey(BaseStaticInfoPO.appKey);
        customEventPO.setAndroidID(BaseStaticInfoPO.androidID);
        customEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
        customEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
        customEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
        customEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
        customEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);
        customEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);
        customEventPO.setName(name);
        customEventPO.setContent(content);

        return customEventPO;
    }

    private LogEventPO getLogEventPO(int level, String desc, String content) {
        LogEventPO logEventPO = new LogEventPO();
        logEventPO.setLifeCircleSign(BaseStaticInfoPO.lifeCircleSing);
        logEventPO.setAppKey(BaseStaticInfoPO.appKey);
        logEventPO.setAndroidID(BaseStaticInfoPO.androidID);
        logEventPO.setDeviceIP(BaseStaticInfoPO.deviceIP);
        logEventPO.setSystemVersion(BaseStaticInfoPO.systemVersion);
        logEventPO.setDeviceBrand(BaseStaticInfoPO.deviceBrand);
        logEventPO.setDeviceModel(BaseStaticInfoPO.deviceModel);
        logEventPO.setApplicationVersion(BaseStaticInfoPO.applicationVersion);
        logEventPO.setLoginAccount(BaseStaticInfoPO.loginAccount);
        // The integer from LogLevelEnum.getValue is stored, not the enum itself.
        logEventPO.setLevel(level);
        logEventPO.setDesc(desc);
        logEventPO.setContent(content);

        return logEventPO;
    }


}
