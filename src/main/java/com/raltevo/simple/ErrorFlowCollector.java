/*
 * Flow collector that holds one throwable and rethrows it unchanged from every emit call. The
 * throw is unchecked and undeclared, and the emitted value and continuation are not used.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

public final class ErrorFlowCollector implements FlowCollector<Object> {

    @JvmField
    public final Throwable error;

    public ErrorFlowCollector(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw ErrorFlowCollector.<RuntimeException>sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
