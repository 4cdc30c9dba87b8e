package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.webkit.WebSettings;

import com.fennovel.portalapp.BuildConfig;

/**
 * Network identity of the app's web pages.
 */
public class NetWorkUtil {

    /**
     * The system WebView user agent followed by " portalapp/<version>", so the pages can tell
     * they run inside the app.
     */
    public static String getUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            userAgent = "";
        }
        return userAgent + " portalapp/" + BuildConfig.VERSION_NAME;
    }
}
