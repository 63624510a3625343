/*
 * A FAQ section screen. newInstance sets the given bundle as its arguments, and isInFlowStack
 * answers false, as it does for the FAQ list.
 */
package com.helpshift.support.fragments;

import android.os.Bundle;

/** A FAQ section: its FAQs come from the support server, which this code does not reach. */
public class FaqSectionFragment extends BaseSupportFragment {
    public static FaqSectionFragment newInstance(Bundle bundle) {
        FaqSectionFragment faqSectionFragment = new FaqSectionFragment();
        faqSectionFragment.f(bundle);
        return faqSectionFragment;
    }

    @Override
    public final boolean isInFlowStack() {
        return false;
    }
}
