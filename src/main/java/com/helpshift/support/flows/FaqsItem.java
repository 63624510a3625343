package com.helpshift.support.flows;

import android.os.Bundle;

import com.helpshift.support.controllers.FaqController;

public class FaqsItem extends FormItem {
    public FaqController controller;

    public FaqsItem(String label) {
        super(label);
    }

    @Override
    public void perform() {
        controller.startFaqFlow(faqFlowBundle(0));
    }

    static Bundle faqFlowBundle(int supportMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("support_mode", supportMode);
        return bundle;
    }
}
