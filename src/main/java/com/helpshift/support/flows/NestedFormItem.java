/*
 * A form row that opens another dynamic form, titled with its own label and listing its own items.
 * controller must be set before perform runs, and the items are kept by reference.
 */
package com.helpshift.support.flows;

import com.helpshift.support.controllers.FaqController;

import java.util.List;

public class NestedFormItem extends FormItem {
    private final List<FormItem> items;
    public FaqController controller;

    public NestedFormItem(String label, List<FormItem> items) {
        super(label);
        this.items = items;
    }

    @Override
    public void perform() {
        controller.startDynamicForm(label, items);
    }
}
