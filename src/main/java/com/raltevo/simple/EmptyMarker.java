package com.raltevo.simple;

/**
 * Declares no members or behavior of its own.
 */
public final class EmptyMarker {
}
