/*
 * Callback receiving the Play services result when a connection attempt fails.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}
