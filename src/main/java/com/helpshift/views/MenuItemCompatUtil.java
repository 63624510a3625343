/*
 * Passes the listener straight to the menu item, so passing null detaches the current listener.
 */
package com.helpshift.views;

import android.view.MenuItem;

public class MenuItemCompatUtil {
    public static void setOnActionExpandListener(MenuItem menuItem, MenuItem.OnActionExpandListener listener) {
        menuItem.setOnActionExpandListener(listener);
    }
}
