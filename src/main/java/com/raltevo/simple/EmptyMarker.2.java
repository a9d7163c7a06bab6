package com.raltevo.simple;

/**
 * Declares nothing. The class is usable only as a type.
 */
public final class EmptyMarker {
}
