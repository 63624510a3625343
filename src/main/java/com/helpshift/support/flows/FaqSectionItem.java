package com.helpshift.support.flows;

import android.os.Bundle;

import com.helpshift.support.controllers.FaqController;

public class FaqSectionItem extends FormItem {
    private final String sectionPublishId;
    public FaqController controller;

    public FaqSectionItem(String label, String sectionPublishId) {
        super(label);
        this.sectionPublishId = sectionPublishId;
    }

    @Override
    public void perform() {
        Bundle bundle = FaqsItem.faqFlowBundle(2);
        bundle.putString("sectionPublishId", sectionPublishId);
        controller.startFaqFlow(bundle);
    }
}
