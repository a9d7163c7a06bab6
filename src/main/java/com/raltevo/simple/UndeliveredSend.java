/*
 * Pending send that carries a callback for elements that never reach a receiver. After a
 * successful removal, or when onUndelivered is called, the callback runs with the element. A
 * returned UndeliveredElementException is handed to coroutine exception handling for the sender's
 * context.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

public final class UndeliveredSend<E> extends PendingSend<E> {

    @JvmField
    public final Function1<E, Unit> onUndeliveredElement;

    public UndeliveredSend(Object element, ContinuationHandle handle, Function1 function1) {
        super(element, handle);
        this.onUndeliveredElement = function1;
    }

    @Override
    public final boolean tryRemove() {
        // The callback runs only after the superclass reports a successful removal; otherwise the
        // method returns false without running it.
        if (!super.tryRemove()) {
            return false;
        }
        onUndelivered();
        return true;
    }

    @Override
    public final void onUndelivered() {
        CoroutineContext context = this.coroutine.getContext();
        UndeliveredElementException exception = HistoryHolder.invokeUndelivered(this.onUndeliveredElement, super.element, null);
        if (exception != null) {
            CommonUtils2.handleCoroutineException(context, exception);
        }
    }
}
