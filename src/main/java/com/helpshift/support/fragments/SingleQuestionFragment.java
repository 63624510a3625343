/*
 * One FAQ screen. newInstance sets only the given bundle as its arguments, and isInFlowStack
 * answers false, as it does for the other FAQ screens.
 */
package com.helpshift.support.fragments;

import android.os.Bundle;

/** One FAQ: it comes from the support server, which this code does not reach. */
public class SingleQuestionFragment extends BaseSupportFragment {
    public static SingleQuestionFragment newInstance(Bundle bundle, int mode, boolean useSingleQuestionContainer) {
        SingleQuestionFragment singleQuestionFragment = new SingleQuestionFragment();
        singleQuestionFragment.f(bundle);
        return singleQuestionFragment;
    }

    @Override
    public final boolean isInFlowStack() {
        return false;
    }
}
