/*
 * The base of all form rows; each subclass decides in perform which screen to open.
 */
package com.helpshift.support.flows;

/**
 * An item of the dynamic form: its label is shown, and a tap performs it.
 */
public abstract class FormItem {
    public final String label;

    public FormItem(String label) {
        this.label = label;
    }

    public abstract void perform();
}
