/*
 * Listener interface with a single callback that receives a boolean state.
 */
package com.raltevo.simple;

public interface StateListener {
    void onStateChanged(boolean value);
}
