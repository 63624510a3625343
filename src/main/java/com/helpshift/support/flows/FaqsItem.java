/*
 * A form row that starts the FAQ flow through the controller, using a bundle built fresh at each
 * tap.
 */
package com.helpshift.support.flows;

import android.os.Bundle;

import com.helpshift.support.controllers.FaqController;

/**
 * Opens the FAQ flow with its support_mode and, for a section or a question, that one's id.
 */
public class FaqsItem extends FormItem {
    private final int supportMode;
    private final String idKey;
    private final String id;
    /**
     * This is null after construction and must be set before perform runs.
     */
    public FaqController controller;

    public FaqsItem(String label) {
        // The plain row uses support mode 0 and no id key, so its bundle holds only support_mode.
        this(label, 0, null, null);
    }

    FaqsItem(String label, int supportMode, String idKey, String id) {
        super(label);
        this.supportMode = supportMode;
        this.idKey = idKey;
        this.id = id;
    }

    @Override
    public void perform() {
        Bundle bundle = new Bundle();
        bundle.putInt("support_mode", supportMode);
        // Example: SingleFaqItem("Question", "q1") gives support_mode 3 plus questionPublishId
        // "q1". When a key is present, a null id is still stored under that key.
        if (idKey != null) {
            bundle.putString(idKey, id);
        }
        controller.startFaqFlow(bundle);
    }
}
