// Stand-in for Bugly's UpgradeInfo (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly.beta;

import org.json.JSONObject;

/**
 * An upgrade the upgrade service offers.
 */
public class UpgradeInfo {
    public String versionName;
    /** Release notes; this app splits them on ';'. */
    public String newFeature;
    /** 1: optional, 2: forced. */
    public int upgradeType;
    public String apkUrl;
    /** Size of the package in bytes. */
    public long fileSize;

    static UpgradeInfo fromJson(JSONObject o) {
        UpgradeInfo info = new UpgradeInfo();
        info.versionName = o.optString("versionName");
        info.newFeature = o.optString("newFeature");
        info.upgradeType = o.optInt("upgradeType", 1);
        info.apkUrl = o.optString("apkUrl");
        info.fileSize = o.optLong("fileSize");
        return info;
    }
}
