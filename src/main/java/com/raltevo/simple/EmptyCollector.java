/*
 * Flow collector that drops every value and returns Unit at once without suspending.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyCollector implements FlowCollector<Object> {
    public static final EmptyCollector INSTANCE = new EmptyCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
