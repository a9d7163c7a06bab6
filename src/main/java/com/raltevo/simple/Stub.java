/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltevo.simple;

public final class Stub {
}
