/*
 * Holds one shared Feature and a one-element array containing that same instance.
 */
package com.raltevo.simple;

import com.google.android.gms.common.Feature;

public final class FeatureConstants {
    public static final Feature feature = new Feature();
    public static final Feature[] features = new Feature[]{feature};
}
