package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/** Stand-in for the support library's activity, its own delegate: a() is its action bar or null. */
public class c extends Activity {
    public final c e() {
        return this;
    }

    public final a_2 a() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
