package com.elrenor.winback.utils;

import android.util.Log;

/**
 * Writes the utilities' messages to Android's log.
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
