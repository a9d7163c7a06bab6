/*
 * Pool contract for obtaining and recycling objects and for mapping a value to a Symbol.
 */
package com.raltevo.simple;

public interface ObjectPool<E> {

    Object obtain();

    void recycle(E obj);

    Symbol getSymbol(Object value);

}
