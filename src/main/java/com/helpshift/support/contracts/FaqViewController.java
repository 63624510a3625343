/*
 * A marker interface with no methods; FaqScreenController implements it.
 */
package com.helpshift.support.contracts;

public interface FaqViewController {
}
