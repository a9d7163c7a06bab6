/*
 * Predicate that decides whether a divider is accepted for an item state.
 */
package com.raltevo.simple;

public interface RequestFilter {
    boolean accept(Divider divider, ItemState itemState);
}
