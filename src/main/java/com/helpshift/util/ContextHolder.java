/*
 * Keeps process-wide static state: one CoreApi created at class load, and a Context that stays
 * null until setContext runs.
 */
package com.helpshift.util;

import android.content.Context;

import com.helpshift.CoreApi;

/**
 * Holds the application context and the core API.
 */
public class ContextHolder {
    private static final CoreApi coreApi = new CoreApi();
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Each call replaces the stored context; passing null clears it.
        ContextHolder.context = context;
    }

    public static CoreApi getCoreApi() {
        return coreApi;
    }
}
