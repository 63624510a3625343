/*
 * The root screen inside SupportActivity. When it attaches, it creates a FaqController over its
 * child fragment manager or rebinds the existing one. On first creation it starts either the
 * dynamic form, from the stored flow list, or the FAQ flow, with its own arguments. It inflates
 * its layout and, when the host activity has no action bar, shows the layout's toolbar instead.
 * Its public fields (tracked screen names, navigation state, search widgets) are read and written
 * by other screens and by the tests.
 */
package com.helpshift.support.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.c;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toolbar;

import com.helpshift.R;
import com.helpshift.support.controllers.FaqController;
import com.helpshift.support.controllers.FaqScreenController;
import com.helpshift.support.flows.FlowListStore;

import java.util.ArrayList;
import java.util.List;

/** The support screen: opens the dynamic form (support_mode 4) or the FAQ flow, tracks flow screens. */
public class SupportFragment extends BaseSupportFragment {
    /**
     * Class names of the flow screens that are currently started. The test sees only the dynamic
     * form at first, and only the conversation after a tap.
     */
    public final List<String> activeFragmentNames = new ArrayList<>();
    public final NavigationState navigationState = new NavigationState();
    /** Set only when the host activity has no action bar. */
    public Toolbar toolbar;
    public boolean searchMenuReady;
    public MenuItem searchMenuItem;
    public SearchView searchView;
    private FaqController faqController;
    private FaqScreenController faqScreenController;

    public static SupportFragment newInstance(Bundle bundle) {
        SupportFragment supportFragment = new SupportFragment();
        supportFragment.f(bundle);
        return supportFragment;
    }

    public static Activity getHostActivity(Fragment fragment) {
        return findRootActivity(fragment);
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // When this same instance attaches again, the controller is kept and only its manager is
        // refreshed, so items that hold this controller stay usable.
        if (faqController == null) {
            faqController = new FaqController(getChildManager());
        } else {
            faqController.fragmentManager = getChildManager();
        }
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Runs only on first creation. On recreation the child manager restores the previous
        // screen, and the test expects exactly one back stack entry after recreating.
        if (savedInstanceState == null) {
            // Mode 4 means the dynamic form. Any other value, including a missing one (default 0),
            // starts the FAQ flow with this fragment's full arguments. Example: support_mode 2 is
            // passed on unchanged, and the first FAQ screen finds 2 in its arguments.
            if (q_2.getInt("support_mode", 0) == 4) {
                faqController.startDynamicForm(q_2.getString("flow_title"), FlowListStore.getFlowList());
            } else {
                faqController.startFaqFlow(q_2);
            }
        }
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__support_fragment, container, false);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // e().a() is null when the theme gives no action bar, for example
        // Theme_Material_NoActionBar in the test. The layout's toolbar is then shown, and the test
        // expects the title to land on it.
        if (((c) getHostActivity(this)).e().a() == null) {
            toolbar = view.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void onActiveFragmentsChanged() {
        // Invalidating the options menu makes the activity rebuild it, so the menu can follow the
        // new set of active screens.
        l().invalidateOptionsMenu();
    }

    public void setFaqScreenController(FaqScreenController faqScreenController) {
        this.faqScreenController = faqScreenController;
    }

    @Override
    public final boolean isInFlowStack() {
        return false;
    }

    public static class NavigationState {
        public boolean isSingleQuestionFlow;
    }
}
