package android.support.v7.app;

import android.app.ActionBar;

/** Stand-in for the support library's ActionBar (obfuscated as a_2), over the framework's. */
public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
