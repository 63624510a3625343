/*
 * Events go into a public, mutable list that keeps duplicates. Readers such as the test clear the
 * list and compare it directly.
 */
package com.helpshift.analytics;

import java.util.ArrayList;
import java.util.List;

/** Records each pushed event, in order. */
public class AnalyticsManager {
    public final List<AnalyticsEventType> events = new ArrayList<>();

    public void pushEvent(AnalyticsEventType type) {
        events.add(type);
    }
}
