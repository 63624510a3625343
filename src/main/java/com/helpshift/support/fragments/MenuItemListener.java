package com.helpshift.support.fragments;

/**
 * Receives menu item selections and menu actions.
 */
public interface MenuItemListener {
    /**
     * For menu item selected event.
     * @param type menu item type
     */
    void onMenuItemSelected(HSMenuItemType type);

    void onMenuAction();
}
