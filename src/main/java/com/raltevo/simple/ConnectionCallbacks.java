/*
 * Callback interface for a connection being established or suspended, with an int argument.
 */
package com.raltevo.simple;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int i);
}
