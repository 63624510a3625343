/*
 * Shows a list of FormItem entries in a RecyclerView and runs the tapped item's action with the
 * shared FaqController attached to it. Instances must come from newInstance so that formList and
 * controller are set. The title comes from the flow_title argument, or from the hs__help_header
 * string when that argument is empty. Its f() and g() push DYNAMIC_FORM_OPEN and
 * DYNAMIC_FORM_CLOSE analytics, but skip both during configuration changes and skip the pause and
 * resume caused by a tap.
 */
package com.helpshift.support.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.helpshift.R;
import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.support.adapters.FlowAdapter;
import com.helpshift.support.controllers.FaqController;
import com.helpshift.support.flows.ConversationItem;
import com.helpshift.support.flows.FaqSectionItem;
import com.helpshift.support.flows.FaqsItem;
import com.helpshift.support.flows.FormItem;
import com.helpshift.support.flows.NestedFormItem;
import com.helpshift.support.flows.SingleFaqItem;
import com.helpshift.util.ContextHolder;

import java.util.List;

public class DynamicFormFragment extends BaseSupportFragment implements View.OnClickListener {
    /**
     * Set only by newInstance; when it is null, z() skips the adapter and the list stays empty.
     */
    private List<FormItem> formList;
    private String title;
    private RecyclerView recyclerView;
    public FaqController controller;
    /**
     * Cleared by onClick and set back to true at the end of f(), so only the next g()/f() pair
     * after a tap is muted.
     */
    private boolean enableAnalytics = true;

    public static DynamicFormFragment newInstance(Bundle args, List<FormItem> formList, FaqController controller) {
        DynamicFormFragment dynamicFormFragment = new DynamicFormFragment();
        dynamicFormFragment.f(args);
        dynamicFormFragment.formList = formList;
        dynamicFormFragment.controller = controller;
        return dynamicFormFragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // With no arguments the title stays null.
        Bundle bundle = this.q_2;
        if (bundle != null) {
            title = bundle.getString("flow_title");
            if (TextUtils.isEmpty(title)) {
                title = a(R.string.hs__help_header);
            }
        }
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__dynamic_form_fragment, container, false);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.flow_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override
    public final void z() {
        super.z();
        // Reapplied on every z(), not once at creation.
        setActionBarTitle(title);
        if (formList != null) {
            // A new FlowAdapter is built on each z() with this fragment as click listener; onClick
            // expects each clicked view's tag to be an Integer index into formList.
            recyclerView.setAdapter(new FlowAdapter(formList, this));
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer within formList's bounds; a null tag throws when it is
        // unboxed.
        int index = (int) v.getTag();
        FormItem item = formList.get(index);

        // The pause/resume caused by this click must not be reported as form close/open
        enableAnalytics = false;
        // Each item type has its own controller field, so the shared controller is injected just
        // before perform() for these five types; any other FormItem runs without it.
        if (item instanceof ConversationItem) {
            ((ConversationItem) item).controller = controller;
        } else if (item instanceof FaqsItem) {
            ((FaqsItem) item).controller = controller;
        } else if (item instanceof SingleFaqItem) {
            ((SingleFaqItem) item).controller = controller;
        } else if (item instanceof FaqSectionItem) {
            ((FaqSectionItem) item).controller = controller;
        } else if (item instanceof NestedFormItem) {
            ((NestedFormItem) item).controller = controller;
        }
        item.perform();
    }

    @Override
    public final void f() {
        super.f();
        // Example: after a tap, the following g() and f() both see enableAnalytics false and push
        // nothing; f() then resets the flag so a later open is reported again.
        if (!changingConfigurations && enableAnalytics) {
            ContextHolder.getCoreApi().getAnalyticsManager().pushEvent(AnalyticsEventType.DYNAMIC_FORM_OPEN);
        }
        enableAnalytics = true;
    }

    @Override
    public final void g() {
        super.g();
        if (!changingConfigurations && enableAnalytics) {
            ContextHolder.getCoreApi().getAnalyticsManager().pushEvent(AnalyticsEventType.DYNAMIC_FORM_CLOSE);
        }
    }

    @Override
    public final boolean isInFlowStack() {
        // Returning true makes the base class track this form in the parent's active fragment
        // names.
        return true;
    }
}
