/*
 * Empty generic interface; implementing it adds a type but no methods.
 */
package com.raltevo.simple;

public interface TypedMarker<T> {
}
