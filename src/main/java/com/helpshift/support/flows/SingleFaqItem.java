/*
 * A FAQ row that starts the FAQ flow in support mode 3, with its question id under
 * questionPublishId.
 */
package com.helpshift.support.flows;

public class SingleFaqItem extends FaqsItem {
    public SingleFaqItem(String label, String questionPublishId) {
        super(label, 3, "questionPublishId", questionPublishId);
    }
}
