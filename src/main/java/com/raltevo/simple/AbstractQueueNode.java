/*
 * Base queue node that is also an ObjectPool: e always returns the shared default result,
 * createUndeliveredHandler returns null unless overridden, and subclasses must implement
 * resumeClosed.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractQueueNode<E> extends kotlinx.coroutines.internal.a implements ObjectPool<E> {
    @Override
    public final Object e() {
        return QueueSymbols.DEFAULT_RESULT;
    }

    public Function1<Throwable, Unit> createUndeliveredHandler(E value) {
        return null;
    }

    public abstract void resumeClosed(ClosedState<?> closed);
}
