package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {

    /**
     * The missing feature.
     */
    public final Feature feature;

    /**
     * Creates a MissingFeatureException for the given feature.
     */
    public MissingFeatureException(@NonNull Feature feature) {
        this.feature = feature;
    }

    /**
     * The message is built from the feature on every call; no message is passed to the superclass
     * constructor.
     */
    @Override
    @NonNull
    public final String getMessage() {
        return "Missing " + feature;
    }
}
