package com.helpshift.support.flows;

import android.os.Bundle;

import com.helpshift.support.controllers.FaqController;

public class SingleFaqItem extends FormItem {
    private final String questionPublishId;
    public FaqController controller;

    public SingleFaqItem(String label, String questionPublishId) {
        super(label);
        this.questionPublishId = questionPublishId;
    }

    @Override
    public void perform() {
        Bundle bundle = FaqsItem.faqFlowBundle(3);
        bundle.putString("questionPublishId", questionPublishId);
        controller.startFaqFlow(bundle);
    }
}
