/*
 * Answers the statistics collector's CollectorConfig questions. Each call builds its answer
 * afresh: the screen list is a new list every time, and both server addresses are built from
 * Api.APP_DOMAIN, so they always follow that constant.
 */
package com.fennovel.portalapp.app.config;

import android.content.Context;

import com.fennovel.portalapp.mvp.model.api.Api;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;
import com.home.statistics.config.ActivityInfoItem;
import com.home.statistics.config.CollectorConfig;
import com.home.statistics.config.LocationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings for the statistics collector (BaseApp.initStatistics): app key, readable names
 * of the main screens, and the report / time-sync addresses on the app's server. No location is
 * given, so events carry an empty one.
 */
public class StatisticsConfigDemo implements CollectorConfig {

    private final Context context;

    public StatisticsConfigDemo(Context context) {
        this.context = context;
    }

    @Override
    public String getAppKey() {
        return "YOUR_STATISTICS_APP_KEY";
    }

    @Override
    public List<ActivityInfoItem> getActivityMap() {
        List<ActivityInfoItem> items = new ArrayList<>();
        // Keys are canonical class names, e.g.
        // com.fennovel.portalapp.mvp.ui.activity.StartUpActivity. A screen not listed here gets no
        // readable name from this config.
        items.add(new ActivityInfoItem(StartUpActivity.class.getCanonicalName(), "启动页"));
        items.add(new ActivityInfoItem(LoginActivity.class.getCanonicalName(), "登录"));
        items.add(new ActivityInfoItem(HomeActivity.class.getCanonicalName(), "首页"));
        items.add(new ActivityInfoItem(WebViewActivity.class.getCanonicalName(), "网页"));
        return items;
    }

    @Override
    public String getReportURL() {
        // The path is appended directly, so APP_DOMAIN must not end in a slash, or the address
        // gets a double slash.
        return Api.APP_DOMAIN + "/statistics/api/v1/report";
    }

    @Override
    public String getAuthTimeUrl() {
        return Api.APP_DOMAIN + "/statistics/api/v1/access_time";
    }

    @Override
    public LocationInfo getLocation() {
        return null;
    }
}
