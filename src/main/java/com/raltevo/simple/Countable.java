/*
 * Anything that can report how many items it holds through count().
 */
package com.raltevo.simple;

public interface Countable<T>{
    int count();
}
