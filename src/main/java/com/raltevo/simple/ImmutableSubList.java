/*
 * View of a window of a BaseImmutableList that shares the backing list and its array instead of
 * copying them. Reads and nested sublists check indexes against length, add offset and forward to
 * the backing list.
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

public final class ImmutableSubList<E> extends BaseImmutableList<E> {

    public final transient int length;

    public final transient int offset;

    public final BaseImmutableList<E> backing;

    public ImmutableSubList(BaseImmutableList<E> backing, int fromIndex, int toIndex) {
        this.backing = backing;
        this.offset = fromIndex;
        this.length = toIndex;
    }

    @Override
    public final BaseImmutableList<E> subList(int fromIndex, int toIndex) {
        GeneralUtils.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Indexes are shifted into the backing list so nested views do not stack: subList(1, 3) on
        // a view with offset 2 asks the backing list for 3 to 5.
        return this.backing.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final E get(int index) {
        GeneralUtils.checkElementIndex(index, this.length);
        return this.backing.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int arrayStart() {
        return this.offset + this.backing.arrayStart();
    }

    @Override
    public final int arrayEnd() {
        return this.offset + this.backing.arrayStart() + this.length;
    }

    @Override
    @CheckForNull
    public final Object[] backingArray() {
        return this.backing.backingArray();
    }
}
