/*
 * A Clock whose now() returns System.currentTimeMillis, in milliseconds since the Unix epoch.
 */
package com.raltevo.simple;

/** The system wall clock. */
public final class SystemWallClock implements Clock {
    public SystemWallClock() {}

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
