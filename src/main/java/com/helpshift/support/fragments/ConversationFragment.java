/*
 * On every resume it sets the action bar title from its flow_title argument, so the title comes
 * back after returning to this screen. It answers true to isInFlowStack.
 */
package com.helpshift.support.fragments;

/** The conversation: it comes from the support server, which this code does not reach. */
public class ConversationFragment extends BaseSupportFragment {
    @Override
    public final void z() {
        super.z();
        setActionBarTitle(q_2.getString("flow_title"));
    }

    @Override
    public final boolean isInFlowStack() {
        return true;
    }
}
