/*
 * Fragment helpers: one walks up through the parents to find the support screen, the other
 * replaces a container's fragment in a single transaction.
 */
package com.helpshift.support.util;

import android.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.m;

import com.helpshift.support.fragments.SupportFragment;

public class FragmentUtil {
    /**
     * The nearest SupportFragment up through the parents, null without one.
     */
    public static SupportFragment getSupportFragment(Fragment fragment) {
        // The walk starts with the fragment itself, so a SupportFragment passed in is returned as
        // is; a null argument returns null at once.
        for (Fragment parent = fragment; parent != null; parent = parent.G) {
            if (parent instanceof SupportFragment) {
                return (SupportFragment) parent;
            }
        }
        return null;
    }

    public static void startFragment(m fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        // replace removes whatever the container holds. When the transaction is added to the back
        // stack, popping the stack brings the removed fragment back.
        FragmentTransaction transaction = fragmentManager.a().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs later on the main thread, which is why the tests idle the main looper before
        // looking up the new screen.
        transaction.commit();
    }
}
