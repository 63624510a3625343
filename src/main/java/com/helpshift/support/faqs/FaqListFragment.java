/*
 * The FAQ list screen. newInstance sets the given bundle as its arguments, and isInFlowStack
 * answers false, unlike ConversationFragment.
 */
package com.helpshift.support.faqs;

import android.os.Bundle;

import com.helpshift.support.fragments.BaseSupportFragment;

/** The FAQ list: its FAQs come from the support server, which this code does not reach. */
public class FaqListFragment extends BaseSupportFragment {
    public static FaqListFragment newInstance(Bundle bundle) {
        FaqListFragment faqListFragment = new FaqListFragment();
        faqListFragment.f(bundle);
        return faqListFragment;
    }

    @Override
    public final boolean isInFlowStack() {
        return false;
    }
}
