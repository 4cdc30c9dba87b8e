package com.fennovel.portalapp.app.utils;

import android.Manifest;
import android.os.Environment;

/**
 * App-wide constants: the permission sets requested together, and where recordings go.
 */
public class AppConstant {

    public static class PermissionGroup {

        public static final String[] phoneState = {
                Manifest.permission.READ_PHONE_STATE
        };

        /**
         * Storage (the name's spelling is the one the callers use).
         */
        public static final String[] stroage = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        public static final String[] location = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        /**
         * Recording writes its WAV files to external storage, so storage comes with it.
         */
        public static final String[] record = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    public static class Record {
        /**
         * Folder of the task voice recordings; AddMissionActivity deletes it when it closes.
         */
        public static final String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/portalapp/record/";
    }
}
