package com.raltevo.simple;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet<T> implements Supplier2 {
    public volatile Set<T> resolvedSet = null;
    public volatile Set<Supplier2<T>> pendingSuppliers;

    public LazyUnmodifiableSet(Collection<Supplier2<T>> suppliers) {
        this.pendingSuppliers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pendingSuppliers.addAll(suppliers);
    }

    public final synchronized void resolveSuppliers() {
        for (Supplier2<T> supplier : this.pendingSuppliers) {
            this.resolvedSet.add(supplier.get());
        }
        this.pendingSuppliers = null;
    }

    @Override
    public final Object get() {
        // The suppliers are cleared only once the set is filled, so a caller that comes while it
        // is being filled waits for the lock.
        if (this.pendingSuppliers != null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    this.resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    resolveSuppliers();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
