/*
 * Wraps a ReferenceHolder as a phantom reference that the garbage collector enqueues on the given
 * queue, carrying a registry set and a fixed no-op cleanup action.
 */
package com.raltevo.simple;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set registry;
    public final Runnable cleanupAction;

    public CleanupReference(ReferenceHolder referenceHolder, ReferenceQueue referenceQueue, Set registry) {
        super(referenceHolder, referenceQueue);
        this.registry = registry;
        this.cleanupAction = NoopRunnable.INSTANCE;
    }
}
