package com.home.statistics.collector;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.po.BaseStaticInfoPO;
import com.home.statistics.util.LogUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Fills the process-wide fields of BaseStaticInfoPO (life-cycle sign, app key, device and app
 * details) that every event built afterwards copies. Called before each recorded event, so a
 * changed IP address shows up in the next event.
 */
public class HomeDeviceInfoCollector {

    public void detect(Activity activity) {
        BaseStaticInfoPO.lifeCircleSing = CollectorApplicationConfig.getStatisticsLifeCircleSign();
        BaseStaticInfoPO.appKey = CollectorApplicationConfig.getAppKey();
        BaseStaticInfoPO.androidID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        BaseStaticInfoPO.deviceIP = getIpAddress();
        BaseStaticInfoPO.systemVersion = Build.VERSION.RELEASE;
        BaseStaticInfoPO.deviceBrand = Build.BRAND;
        BaseStaticInfoPO.deviceModel = Build.MODEL;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            BaseStaticInfoPO.applicationVersion = info.versionName;
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback, or null.
     */
    private String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return null;
    }
}
