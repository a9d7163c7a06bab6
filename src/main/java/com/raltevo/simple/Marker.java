/*
 * Interface with no members, so any class can implement it without adding methods.
 */
package com.raltevo.simple;

public interface Marker {
}
