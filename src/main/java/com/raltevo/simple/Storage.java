package com.raltevo.simple;

/**
 * Interface to clear, fetch by class and index, add, remove and peek stored objects.
 */
public interface Storage {
    void clear();

    Object get(Class cls, int i);

    <C> void put(C c);

    void remove(int i);

    Object peek();
}
