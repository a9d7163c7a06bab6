/*
 * Wraps a single TelemetryData reference that is set at construction and never changed.
 */
package com.raltevo.simple;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataHolder {
    public final TelemetryData telemetryData;

    public TelemetryDataHolder(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }
}
