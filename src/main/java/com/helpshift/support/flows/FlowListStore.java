/*
 * A static slot, shared by the whole process, for the current form items. setFlowList replaces it
 * by reference, and getFlowList returns null until something has been set.
 */
package com.helpshift.support.flows;

import java.util.List;

/**
 * Holds the current flow's items.
 */
public class FlowListStore {
    private static List<FormItem> flowList;

    public static void setFlowList(List<FormItem> flowList) {
        FlowListStore.flowList = flowList;
    }

    public static List<FormItem> getFlowList() {
        return flowList;
    }
}
