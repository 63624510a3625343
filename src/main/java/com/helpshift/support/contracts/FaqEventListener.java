/*
 * Lets a FAQ screen reach the SupportFragment that encloses it and the FaqViewController that
 * drives it.
 */
package com.helpshift.support.contracts;

import com.helpshift.support.fragments.SupportFragment;

public interface FaqEventListener {
    SupportFragment getParentScreen();

    FaqViewController getController();
}
