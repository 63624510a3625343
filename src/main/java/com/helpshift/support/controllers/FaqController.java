/*
 * Starts the screens of the support flow inside the support screen's child container: the FAQ flow
 * with the stored flow list, a nested dynamic form, or a conversation. Every start goes through
 * startScreen, which replaces the fragment in the container and asks for a back stack entry only
 * when the container already held a fragment.
 */
package com.helpshift.support.controllers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.m;

import com.helpshift.R;
import com.helpshift.support.flows.FlowListStore;
import com.helpshift.support.flows.FormItem;
import com.helpshift.support.fragments.ConversationFragment;
import com.helpshift.support.fragments.DynamicFormFragment;
import com.helpshift.support.fragments.FaqFlowFragment;
import com.helpshift.support.util.FragmentUtil;

import java.util.List;

/** Opens each screen in the support screen's container, over another one on the back stack. */
public class FaqController {
    /**
     * Public because SupportFragment reassigns it each time it attaches, so the controller keeps
     * working against the current child manager.
     */
    public m fragmentManager;

    public FaqController(m fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void startFaqFlow(Bundle bundle) {
        startScreen(FaqFlowFragment.newInstance(bundle, FlowListStore.getFlowList()));
    }

    public void startDynamicForm(String title, List<FormItem> items) {
        // The controller is passed along with the items, so the new form gets this same
        // controller.
        startScreen(DynamicFormFragment.newInstance(titled(title), items, this));
    }

    public void startConversationFlow(String title) {
        ConversationFragment conversationFragment = new ConversationFragment();
        conversationFragment.f(titled(title));
        startScreen(conversationFragment);
    }

    /**
     * Dynamic forms and conversations both take their title from flow_title; a null title is
     * stored as null.
     */
    private static Bundle titled(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("flow_title", title);
        return bundle;
    }

    private void startScreen(Fragment fragment) {
        int containerId = R.id.support_fragment_container;
        // Example: on the first start the container is empty, so a(containerId) gives null and the
        // form goes in with no back stack entry. A later tap replaces it and does add an entry,
        // which is what popping the back stack undoes.
        FragmentUtil.startFragment(fragmentManager, containerId, fragment, fragmentManager.a(containerId) != null);
    }
}
