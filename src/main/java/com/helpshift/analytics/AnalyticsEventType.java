/*
 * The two analytics events for the dynamic form: one when it opens and one when it closes.
 */
package com.helpshift.analytics;

public enum AnalyticsEventType {
    DYNAMIC_FORM_OPEN,
    DYNAMIC_FORM_CLOSE
}
