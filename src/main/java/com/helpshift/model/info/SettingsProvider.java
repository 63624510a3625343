/*
 * Holds one shared instance whose disableAnimations flag is a plain public field. A change is seen
 * by every later reader, and the tests toggle it by hand.
 */
package com.helpshift.model.info;

/**
 * Holds the settings that the app sets.
 */
public class SettingsProvider {
    public static final SettingsProvider instance = new SettingsProvider();
    public final AppSettings appSettings = new AppSettings();

    public static class AppSettings {
        public boolean disableAnimations;
    }
}
