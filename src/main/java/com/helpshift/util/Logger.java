/*
 * Writes the tag, message and throwable to the debug log.
 */
package com.helpshift.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message, Throwable throwable, Object extras) {
        Log.d(tag, message, throwable);
    }
}
