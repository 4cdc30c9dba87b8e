/*
 * Lazily creates one shared LocationUtils instance on the first getInstance call and returns that
 * same object afterward.
 */
package com.home.statistics.util;

import android.location.LocationManager;

public class LocationUtils {
    //单例对象
    static LocationUtils locationUtils;

    private LocationManager locationManager;

    //获取单例对象
    public static LocationUtils getInstance(){
        if(locationUtils==null){
            locationUtils = new LocationUtils();
        }
        return locationUtils;
    }
}
