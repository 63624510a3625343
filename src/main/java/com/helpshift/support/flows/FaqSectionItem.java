/*
 * A FAQ row that starts the FAQ flow in support mode 2, with its section id under
 * sectionPublishId.
 */
package com.helpshift.support.flows;

public class FaqSectionItem extends FaqsItem {
    public FaqSectionItem(String label, String sectionPublishId) {
        super(label, 2, "sectionPublishId", sectionPublishId);
    }
}
