/*
 * Holds what a FAQ flow screen needs: the listener that owns it, the fragment manager, its
 * arguments and whether the screen is large. useSingleQuestionContainer is read from the
 * is_screen_large boolean resource, which resource qualifiers switch; the large-screen test gets
 * true this way.
 */
package com.helpshift.support.controllers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.m;

import com.helpshift.R;
import com.helpshift.support.contracts.FaqEventListener;
import com.helpshift.support.contracts.FaqViewController;

public class FaqScreenController implements FaqViewController {
    public final FaqEventListener faqFlowView;
    public m fragmentManager;
    public final Bundle bundle;
    public boolean isControllerStarted;
    public final boolean useSingleQuestionContainer;

    public FaqScreenController(FaqEventListener faqFlowView, Context context, m fragmentManager, Bundle bundle) {
        this.faqFlowView = faqFlowView;
        this.fragmentManager = fragmentManager;
        this.bundle = bundle;
        useSingleQuestionContainer = context.getResources().getBoolean(R.bool.is_screen_large);
    }
}
