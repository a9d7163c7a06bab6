/*
 * Keeps the value a FloatSource held at construction as a Float.
 */
package com.raltevo.simple;

public final class NullableFloatHolder {
    public final Float value;

    public NullableFloatHolder(FloatSource v) {
        this.value = v.value;
    }
}
