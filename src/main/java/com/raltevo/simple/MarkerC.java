package com.raltevo.simple;

/**
 * Final class with no members, no state and no behavior.
 */
public final class MarkerC {
}
