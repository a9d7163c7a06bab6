/*
 * Maps each (data, resource, transcode) class triple to a LoadPath, with writes synchronized on
 * the map. Registering a null path stores the shared EMPTY_TRANSCODER, so the map never holds null
 * values. Registering the same triple again replaces the earlier entry.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TranscoderRegistry {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final LoadPath<?, ?, ?> EMPTY_TRANSCODER = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new ToastUtil(), null)), null);
    public final ArrayMap<ClassKey, LoadPath<?, ?, ?>> transcoders = new ArrayMap<>();
    public final AtomicReference<ClassKey> lastKey = new AtomicReference<>();

    public final void register(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> factory) {
        // ArrayMap is not thread-safe on its own, so every write holds the map's lock.
        synchronized (this.transcoders) {
            this.transcoders.put(new ClassKey(dataClass, resourceClass, transcodeClass), factory == null ? EMPTY_TRANSCODER : factory);
        }
    }
}
