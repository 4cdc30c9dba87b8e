/*
 * Wraps android.util.Log with a fixed tag per level (debug, info, warn, error). Each level has
 * overloads taking a message, a throwable, or both, and passes them straight to the matching Log
 * method.
 */
package com.home.statistics.util;

import android.util.Log;

public class LogUtil {
    //信息标识
    public static final String LOG_DEBUG_SIGN = "统计[调试]";
    /**
     * The four tags differ, so viewing all statistics output in logcat means filtering on all four
     * tag strings.
     */
    public static final String LOG_INFO_SIGN = "统计[信息]";
    public static final String LOG_WARN_SIGN = "统计[警告]";
    public static final String LOG_ERROR_SIGN = "统计[错误]";

    /**
     * 输出调试日志
     * @param message
     */
    public static void debug(String message){
        Log.d(LOG_DEBUG_SIGN,message);
    };

    /**
     * 输出信息日志
     * @param message
     */
    public static void info(String message){
        Log.i(LOG_INFO_SIGN,message);
    };

    /**
     * 输出警告日志
     * @param message
     */
    public static void warn(String message){
        Log.w(LOG_WARN_SIGN,message);
    };

    /**
     * 输出错误日志
     * @param message
     */
    public static void error(String message){
        Log.e(LOG_ERROR_SIGN,message);
    }

    /**
     * 输出调试日志
     * @param exception
     */
    public static void debug(Throwable exception){
        // The throwable-only overloads pass a null message and rely on Log to append the
        // throwable's stack trace.
        Log.d(LOG_DEBUG_SIGN,null,exception);
    }

    /**
     * 输出信息日志
     * @param exception
     */
    public static void info(Throwable exception){
        Log.i(LOG_INFO_SIGN,null,exception);
    };

    /**
     * 输出警告日志
     * @param exception
     */
    public static void warn(Throwable exception){
        Log.w(LOG_WARN_SIGN,null,exception);
    };

    /**
     * 输出错误日志
     * @param exception
     */
    public static void error(Throwable exception){
        // This is the overload DatabaseHelper.onCreate uses to record each CREATE statement that
        // fails.
        Log.e(LOG_ERROR_SIGN,null,exception);
    }

    /**
     * 输出调试日志
     * @param exception
     */
    public static void debug(String message,Throwable exception){
        // The message-and-throwable overloads forward both arguments unchanged under the level's
        // tag.
        Log.d(LOG_DEBUG_SIGN,message,exception);
    }

    /**
     * 输出信息日志
     * @param exception
     */
    public static void info(String message,Throwable exception){
        Log.i(LOG_INFO_SIGN,message,exception);
    };

    /**
     * 输出警告日志
     * @param exception
     */
    public static void warn(String message,Throwable exception){
        Log.w(LOG_WARN_SIGN,message,exception);
    };

    /**
     * 输出错误日志
     * @param exception
     */
    public static void error(String message,Throwable exception){
        Log.e(LOG_ERROR_SIGN,message,exception);
    }
}
