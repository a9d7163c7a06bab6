/*
 * Handler that calls p() on the stored object each time it is invoked, whatever cause it receives.
 */
package com.raltevo.simple;

import kotlin.Unit;

public final class RemoveOnCancelHandler extends BaseAdapterHolder {
    public final kotlinx.coroutines.internal.a list;

    public RemoveOnCancelHandler(kotlinx.coroutines.internal.a list) {
        this.list = list;
    }

    @Override
    public final void handle(Throwable cause) {
        this.list.p();
    }

    /**
     * Casts its argument to Throwable and returns Unit, so the handler can be called as a Kotlin
     * function.
     */
    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoveOnCancel[" + this.list + ']';
    }
}
