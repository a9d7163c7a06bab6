package com.raltevo.simple;

/**
 * Marker interface with no methods; implementing it adds no behavior.
 */
public interface MarkerInterface2 {
}
