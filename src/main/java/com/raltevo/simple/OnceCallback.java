/*
 * A compare-and-set on the volatile _invoked flag, from 0 to 1, lets only one caller reach the
 * handler, even when threads race.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the first invocation to the handler and ignores any later ones.
 */
public final class OnceCallback extends AbstractWorker {
    /**
     * The updater finds the field by the name "_invoked", so renaming that field breaks class
     * initialisation.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceCallback.class, "_invoked");
    public final Function1<Throwable, Unit> handler;
    private volatile int _invoked;

    public OnceCallback(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0;
    }

    @Override
    public final Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    @Override
    public final void invoke(Throwable th) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
