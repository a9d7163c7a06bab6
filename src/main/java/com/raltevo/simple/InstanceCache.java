/*
 * Thread-safe lazy cache that keeps one value per key. A subclass supplies create, and getOrCreate
 * calls it on the first request for each key.
 */
package com.raltevo.simple;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.HashMap;

public abstract class InstanceCache<K, V> {
    @GuardedBy("instances")
    public final HashMap instances = new HashMap();

    @NonNull
    public abstract V create(@NonNull K k);

    @NonNull
    public final V getOrCreate(@NonNull K key) {
        synchronized (this.instances) {
            if (this.instances.containsKey(key)) {
                return (V) this.instances.get(key);
            }
            // create runs while the lock is held. Concurrent callers for the same key therefore
            // get one shared instance, but a slow create blocks lookups for every key.
            V v = create(key);
            this.instances.put(key, v);
            return v;
        }
    }
}
