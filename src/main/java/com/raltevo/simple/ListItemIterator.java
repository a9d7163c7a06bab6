/*
 * A two-way list iterator over an IndexedList that keeps one cursor, nextIndex, between elements.
 * next reads at the cursor and then moves it forward. previous moves it back and then reads. The
 * list size is fixed when the iterator is created, so bounds are checked against that stored size,
 * not the list's current size.
 */
package com.raltevo.simple;

import java.util.NoSuchElementException;

public final class ListItemIterator extends BaseListIterator {
    public final int size;
    public int nextIndex;
    public final IndexedList AbstractListIterator;

    public ListItemIterator(IndexedList list, int index) {
        int size = list.size();
        // The start index is checked against the size before it is stored. It may equal size,
        // which places the cursor after the last element.
        JsonUtils.checkPositionIndex(index, size);
        this.size = size;
        this.nextIndex = index;
        this.AbstractListIterator = list;
    }

    public final Object nextElement() {
        // Example: size 3, cursor 2 returns element 2 and moves the cursor to 3, after which
        // hasNext is false.
        if (hasMoreForward()) {
            int i = this.nextIndex;
            this.nextIndex = i + 1;
            return this.AbstractListIterator.get(i);
        }
        throw new NoSuchElementException();
    }

    public final Object previousElement() {
        if (hasMoreBackward()) {
            // The cursor moves before the read, so calling previous right after next returns the
            // same element.
            int i = this.nextIndex - 1;
            this.nextIndex = i;
            return this.AbstractListIterator.get(i);
        }
        throw new NoSuchElementException();
    }

    public final boolean hasMoreForward() {
        return this.nextIndex < this.size;
    }

    public final boolean hasMoreBackward() {
        return this.nextIndex > 0;
    }

    @Override
    public final boolean hasNext() {
        return hasMoreForward();
    }

    @Override
    public final boolean hasPrevious() {
        return hasMoreBackward();
    }

    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final int nextIndex() {
        return this.nextIndex;
    }

    @Override
    public final Object previous() {
        return previousElement();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.nextIndex - 1;
    }
}
