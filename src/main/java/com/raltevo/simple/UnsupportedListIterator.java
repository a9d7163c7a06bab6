/*
 * Read-only ListIterator base. add and set throw UnsupportedOperationException directly, and
 * remove throws it through throwUnsupported. All navigation methods are left to subclasses.
 */
package com.raltevo.simple;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnsupportedListIterator implements ListIterator, Iterator {
    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throwUnsupported();
    }

    @Deprecated
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
