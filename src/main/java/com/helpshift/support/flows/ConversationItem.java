/*
 * A form row that opens a conversation titled with its own label. controller must be set before
 * perform runs, or the call throws NullPointerException.
 */
package com.helpshift.support.flows;

import com.helpshift.support.controllers.FaqController;

public class ConversationItem extends FormItem {
    public FaqController controller;

    public ConversationItem(String label) {
        super(label);
    }

    @Override
    public void perform() {
        controller.startConversationFlow(label);
    }
}
