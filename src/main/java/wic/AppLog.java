/*
 * Static wrappers over android.util.Log, one per level. log and both d methods write at debug
 * level, and the three-argument d also logs the throwable's stack trace.
 */
package wic;

import android.util.Log;

/**
 * Writes the caller window's and the ad control's messages to Android's log.
 */
public class AppLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }
}
