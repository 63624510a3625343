/*
 * Hosts the FAQ screens inside the parent SupportFragment. It owns a FaqScreenController built on
 * its child fragment manager, and on the first z() it starts the first child screen chosen by the
 * support_mode value. The controller's isControllerStarted flag is saved to and restored from the
 * state bundle, so a recreated fragment does not start that first screen again. On large screens
 * the select-question placeholder is shown only while the details container is empty. B() detaches
 * the parent's search listeners. z(), B() and getParentScreen() all cast G to SupportFragment, so
 * this fragment must be nested in one.
 */
package com.helpshift.support.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.helpshift.R;
import com.helpshift.support.contracts.FaqEventListener;
import com.helpshift.support.contracts.FaqViewController;
import com.helpshift.support.controllers.FaqScreenController;
import com.helpshift.support.faqs.FaqListFragment;
import com.helpshift.support.flows.FlowListStore;
import com.helpshift.support.flows.FormItem;
import com.helpshift.support.util.FragmentUtil;
import com.helpshift.views.MenuItemCompatUtil;

import java.util.List;

public class FaqFlowFragment extends BaseSupportFragment implements FaqEventListener {
    /**
     * Published to FlowListStore on every z(), so the list stored there is that of the last
     * instance to run z().
     */
    public List<FormItem> items;
    private View selectQuestionView;
    private View verticalDivider;

    /**
     * Created on the first attach and kept across later attaches, with only its fragment manager
     * refreshed; B() sets it to null.
     */
    FaqScreenController controller;

    public static FaqFlowFragment newInstance(Bundle bundle, List<FormItem> items) {
        FaqFlowFragment faqFlowFragment = new FaqFlowFragment();
        faqFlowFragment.f(bundle);
        faqFlowFragment.items = items;
        return faqFlowFragment;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        if (controller == null) {
            // On a re-attach the existing controller is kept and pointed at the current
            // getChildManager() result, so its started flag and state carry over.
            controller = new FaqScreenController(this, context, getChildManager(), q_2);
        } else {
            controller.fragmentManager = getChildManager();
        }
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__faq_flow_fragment, container, false);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        verticalDivider = view.findViewById(R.id.vertical_divider);
        selectQuestionView = view.findViewById(R.id.select_question_view);
    }

    @Override
    public final void e(Bundle outState) {
        super.e(outState);
        if (controller != null) {
            // Saved so that a recreated fragment with a fresh controller does not start the first
            // screen again.
            outState.putBoolean("key_faq_controller_state", controller.isControllerStarted);
        }
    }

    @Override
    public final void i(Bundle savedInstanceState) {
        super.i(savedInstanceState);
        if (savedInstanceState != null && controller != null) {
            // Only ever changes a controller that is not yet started; one already marked started
            // is left as is.
            if (!controller.isControllerStarted && savedInstanceState.containsKey("key_faq_controller_state")) {
                controller.isControllerStarted = savedInstanceState.getBoolean("key_faq_controller_state");
            }
        }
    }

    @Override
    public final void z() {
        super.z();
        // Runs before the started check, so the stored list and the parent's controller reference
        // are refreshed on every z().
        FlowListStore.setFlowList(items);
        ((SupportFragment) G).setFaqScreenController(controller);
        // Example: support_mode 2 opens a section screen, 3 opens a single question, and 0 or any
        // other value opens the FAQ list; only the list is started with true as the final
        // argument.
        if (!controller.isControllerStarted) {
            // The first screen depends on the requested support mode
            switch (controller.bundle.getInt("support_mode", 0)) {
                case 2: {
                    FaqSectionFragment sectionFragment = FaqSectionFragment.newInstance(controller.bundle);
                    FragmentUtil.startFragment(controller.fragmentManager, R.id.list_fragment_container, sectionFragment, false);
                    break;
                }
                case 3: {
                    // With useSingleQuestionContainer the question goes into its own container,
                    // otherwise into the list container; the parent's navigation state is marked
                    // as a single-question flow before the start.
                    int containerId = controller.useSingleQuestionContainer ? R.id.single_question_container : R.id.list_fragment_container;
                    controller.faqFlowView.getParentScreen().navigationState.isSingleQuestionFlow = true;
                    SingleQuestionFragment questionFragment = SingleQuestionFragment.newInstance(controller.bundle, 1, controller.useSingleQuestionContainer);
                    FragmentUtil.startFragment(controller.fragmentManager, containerId, questionFragment, false);
                    break;
                }
                default: {
                    FaqListFragment listFragment = FaqListFragment.newInstance(controller.bundle);
                    FragmentUtil.startFragment(controller.fragmentManager, R.id.list_fragment_container, listFragment, true);
                    break;
                }
            }
        }
        // Set after the switch, so the first screen is started at most once per controller or
        // restored flag.
        controller.isControllerStarted = true;
        updateDetailsVisibility();
    }

    public final void updateDetailsVisibility() {
        // Only large screens manage the placeholder; it is shown when getChildManager().a returns
        // null for details_fragment_container and hidden otherwise.
        if (isLargeScreen && selectQuestionView != null) {
            if (getChildManager().a(R.id.details_fragment_container) == null) {
                setDetailsVisible(true);
            } else {
                setDetailsVisible(false);
            }
        }
    }


    public final void setDetailsVisible(boolean visible) {
        if (selectQuestionView != null) {
            if (visible) {
                selectQuestionView.setVisibility(View.VISIBLE);
            } else {
                selectQuestionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void A() {
        super.A();
    }

    @Override
    public final void B() {
        super.B();
        // z() dereferences the controller, so it must not run again before a(Context) creates a
        // new one.
        controller = null;
        SupportFragment supportFragment = (SupportFragment) G;
        // Listeners are cleared only when the parent reports its search menu ready, since
        // searchMenuItem and searchView are touched only then.
        if (supportFragment.searchMenuReady) {
            MenuItemCompatUtil.setOnActionExpandListener(supportFragment.searchMenuItem, null);
            supportFragment.searchView.setOnQueryTextListener(null);
        }
    }

    @Override
    public final SupportFragment getParentScreen() {
        return (SupportFragment) G;
    }

    public final void setDividerVisible(boolean visible) {
        if (verticalDivider != null) {
            if (visible) {
                verticalDivider.setVisibility(View.VISIBLE);
            } else {
                verticalDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final FaqViewController getController() {
        return controller;
    }

    @Override
    public final boolean isInFlowStack() {
        // Returning false keeps this container out of the parent's active fragment names.
        return false;
    }
}
