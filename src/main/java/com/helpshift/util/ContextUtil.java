/*
 * Returns the given context unchanged, null included.
 */
package com.helpshift.util;

import android.content.Context;

public class ContextUtil {
    public static Context wrapContext(Context context) {
        return context;
    }
}
