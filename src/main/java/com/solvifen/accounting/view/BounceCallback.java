/*
 * Fired by BounceScrollView when a downward edge pull drags its content past the middle.
 */
package com.solvifen.accounting.view;

public interface BounceCallback {
    void callback();
}
