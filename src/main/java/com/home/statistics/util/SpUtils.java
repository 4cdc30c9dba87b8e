/*
 * Keeps single values in one private preferences file. Reading a value back needs a default of the
 * type it was stored as, because a SharedPreferences getter throws ClassCastException when the key
 * holds another type.
 */
package com.home.statistics.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper of the statistics module (its own "statistics_data" file). put stores
 * a value by its runtime type; get returns the value in the type of the default it is given.
 */
public class SpUtils {

    public static final String FILE_NAME = "statistics_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 becomes "1.5" and
            // must be read back with a String default; a null value gives putString(null), which
            // removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply makes the value visible to get at once and writes it to disk in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // String defaults and every other type read as a string, and a non-string default is
            // first turned into its text.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }
}
