package com.raltevo.simple;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * A list node which serves as a permanent sentinel head
 * of a list and cannot be removed.
 */
public class ListHeadNode extends LockFreeLinkedListNode {
    @Override
    public final boolean remove() {
        // The head is a permanent sentinel, so removing it throws instead of returning false.
        throw new IllegalStateException("head cannot be removed");
    }

    @Override
    public final boolean isRemoved() {
        // Always false, so traversals never treat the head as deleted.
        return false;
    }
}
