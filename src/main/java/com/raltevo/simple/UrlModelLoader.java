/*
 * Turns a GlideUrl into load data backed by an HttpUrlFetcher. An optional ModelCache, shared by
 * all loaders from one Factory, lets equal URLs reuse one instance. buildLoadData looks the model
 * up, stores it on a miss or adopts the cached instance on a hit, and then reads the TIMEOUT
 * option for the fetcher.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A simple {@link ModelLoader} for translating {@link GlideUrl} to a stream of bytes using
 * {@link HttpUrlFetcher}.
 */
public final class UrlModelLoader implements ModelLoader<GlideUrl, InputStream> {
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public UrlModelLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(
            @NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        GlideUrl url = model;
        if (modelCache != null) {
            // The lookup key is a pooled Entry. The queue is static and shared, so offering the
            // key back is synchronized on it.
            ModelCache.Entry entry = ModelCache.Entry.create(url);
            GlideUrl cached = (GlideUrl) modelCache.cache.get(entry);
            // Return the lookup key to the shared pool.
            ArrayDeque queue = ModelCache.Entry.queue;
            synchronized (queue) {
                queue.offer(entry);
            }
            if (cached == null) {
                // A fresh entry becomes the stored key, because the lookup entry has already gone
                // back to the pool.
                modelCache.cache.put(ModelCache.Entry.create(model), model);
            } else {
                // On a hit, the earlier equal instance serves as both the source key and the
                // fetcher URL.
                url = cached;
            }
        }
        // Yields 2500 when the caller set no value, following TIMEOUT's default.
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(/*sourceKey=*/ url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public final boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl.
        return true;
    }

    /**
     * The default factory for {@link UrlModelLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory, so all loaders built by this factory share one cache.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @NonNull
        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlModelLoader(modelCache);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }
    public static final Option<Integer> TIMEOUT =
            Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
}
