package com.raltevo.simple;

/**
 * No fields or methods, so every instance is interchangeable.
 */
public final class EmptyStub {
}
