/*
 * Static helpers that pass location events to a LocationListenerCompat. Only notifyLocations
 * forwards anything: it calls onLocationChanged once for each location, in list order. The other
 * helpers take their arguments and do nothing.
 */
package com.raltevo.simple;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationDispatcher {
    public static void notifyLocations(LocationListenerCompat locationListener, @NonNull List<Location> locations) {
        int listSize = locations.size();
        // An empty list makes no calls.
        for (int nextLocationIndex = 0; nextLocationIndex < listSize; nextLocationIndex++) {
            locationListener.onLocationChanged(locations.get(nextLocationIndex));
        }
    }

    public static void notifyGpsStatus(LocationListenerCompat locationListener, int gpsStatus) {
    }

    public static void notifyProviderEnabled(LocationListenerCompat locationListener, @NonNull String provider) {
    }

    public static void notifyProviderDisabled(LocationListenerCompat locationListener, @NonNull String provider) {
    }

    public static void notifyStatusChanged(LocationListenerCompat locationListener, @NonNull String provider, int status, @Nullable Bundle extras) {
    }
}
