package com.raltevo.simple;

/**
 * Declares no members or behavior of its own.
 * No fields or methods, so every instance is interchangeable.
 */
public final class EmptyStub {
}
