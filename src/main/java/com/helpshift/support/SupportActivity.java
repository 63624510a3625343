/*
 * Hosts the support screen. On first creation it adds a SupportFragment, built from the launch
 * intent's extras, into the content view. On recreation the saved state is non-null and the
 * framework restores that fragment, so adding it again would stack a second copy.
 */
package com.helpshift.support;

import android.os.Bundle;
import android.support.v7.app.c;

import com.helpshift.support.fragments.SupportFragment;

public class SupportActivity extends c {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, SupportFragment.newInstance(getIntent().getExtras())).commit();
        }
    }
}
