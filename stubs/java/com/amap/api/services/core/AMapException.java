// Stand-in for AMap's search SDK (com.amap.api.services.core.AMapException): AMap's search servers can't be had here.
package com.amap.api.services.core;

/** The search SDK's result codes. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
