/*
 * Declares an empty final class with no fields, methods or constructor of its own.
 */
package com.raltevo.simple;

public final class UnusedMarker {
}
