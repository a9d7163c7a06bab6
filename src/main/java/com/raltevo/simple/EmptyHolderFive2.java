/*
 * Declares an empty final class that has no members at all.
 */
package com.raltevo.simple;

public final class EmptyHolderFive2 {}
