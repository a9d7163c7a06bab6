/*
 * Generic interface returning a value of type T from each get call.
 */
package com.raltevo.simple;

public interface ValueSupplier<T> {
    T get();
}
