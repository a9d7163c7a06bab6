/*
 * Runnable that installs a supplier into a holder once, taking its pending callback out under the
 * holder's lock.
 */
package com.raltevo.simple;

public final class ProviderRunnable implements java.lang.Runnable {

    public final ConstantsHolder provider;

    public final Supplier2 supplier;

    public ProviderRunnable(ConstantsHolder provider, Supplier2 supplier) {
        this.provider = provider;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        ConstantsHolder provider = this.provider;
        Supplier2 supplier = this.supplier;
        int value = Constants.value;
        // A delegate other than the EmptySupplier marker means a supplier was already installed,
        // so a second run throws.
        if (provider.delegate != EmptySupplier.INSTANCE) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredCallback pending;
        // Reading and clearing the callback and setting the delegate under one lock keeps other
        // threads from seeing only part of the switch.
        synchronized (provider) {
            pending = provider.callback;
            provider.callback = null;
            provider.delegate = supplier;
        }
        ((NoOpCallback) pending).getClass();
    }
}
