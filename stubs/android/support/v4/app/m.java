package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

/** Stand-in for the support library's FragmentManager (obfuscated as m), over the framework's. */
public class m {
    private final FragmentManager fragmentManager;

    public m(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment a(int id) {
        return (Fragment) fragmentManager.findFragmentById(id);
    }

    public FragmentTransaction a() {
        return fragmentManager.beginTransaction();
    }
}
