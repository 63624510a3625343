/*
 * Creates one AnalyticsManager with the object and returns that same instance on every call, so
 * all callers share one event list.
 */
package com.helpshift;

import com.helpshift.analytics.AnalyticsManager;

public class CoreApi {
    private final AnalyticsManager analyticsManager = new AnalyticsManager();

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
}
