package com.fennovel.portalapp.app.utils;

import android.util.Base64;

/**
 * Base64 text of bytes on one line (NO_WRAP): the encrypted access token made from it travels in
 * URL query strings and request headers, where the line breaks of DEFAULT would break it.
 */
public class Base64Util {

    private static final Base64Util INSTANCE = new Base64Util();

    public static Base64Util getInstance() {
        return INSTANCE;
    }

    public String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
