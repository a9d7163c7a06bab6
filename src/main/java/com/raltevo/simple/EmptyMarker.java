package com.raltevo.simple;

/**
 * Declares no members or behavior of its own.
 * Declares nothing. The class is usable only as a type.
 */
public final class EmptyMarker {
}
