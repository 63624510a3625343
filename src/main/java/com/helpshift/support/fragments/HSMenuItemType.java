/*
 * An enum with no constants, so no value of it can be made; only null fits the type.
 */
package com.helpshift.support.fragments;

public enum HSMenuItemType {
}
