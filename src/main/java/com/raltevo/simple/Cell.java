/*
 * Value wrapper around one span size. Equality, hash and text all come from spanSize alone, so two
 * Cells with the same span are interchangeable.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmInline;

@JvmInline
public final class Cell {
    public final int spanSize;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Cell) {
            return this.spanSize == ((Cell) obj).spanSize;
        }
        return false;
    }

    public Cell(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public final int hashCode() {
        // The hash is the span itself, for example Cell(3).hashCode() is 3.
        return this.spanSize;
    }

    @Override
    public final String toString() {
        return "Cell(spanSize=" + this.spanSize + ')';
    }
}
