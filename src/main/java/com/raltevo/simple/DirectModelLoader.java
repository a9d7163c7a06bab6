/*
 * Lets a model serve as its own loaded data. buildLoadData keys the request by the model through
 * ObjectKey and pairs it with a fetcher that hands the same object straight back. The loader
 * accepts every model, and the factory always returns one shared loader, cast to whatever types
 * are asked for.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

public final class DirectModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final DirectModelLoader<?> instance = new DirectModelLoader<>();

    @Deprecated
    public DirectModelLoader() {
    }

    @Override
    public final ModelLoader.LoadData<Model> buildLoadData(
            @NonNull Model model, int width, int height, @NonNull DataSource options) {
        // The width, height and options play no part in the result; only the model decides the key
        // and the data.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new DirectFetcher<>(model));
    }

    @Override
    public final boolean handles(@NonNull Model model) {
        return true;
    }

    /**
     * Delivers the model synchronously on the calling thread. cleanup and cancel are empty because
     * nothing is opened and no work is left pending.
     */
    public static final class DirectFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public DirectFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void cleanup() {}

        @Override
        public void cancel() {}

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, so a subclass instance reports the subclass
            // rather than a declared type.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public ErrorInfo getDataSource() {
            return ErrorInfo.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            callback.onDataReady(model);
        }
    }

    public static final class DirectModelLoaderFactory<Model>
            implements ModelLoaderFactory<Model, Model> {
        public static final DirectModelLoaderFactory<?> instance = new DirectModelLoaderFactory<>();

        @Deprecated
        public DirectModelLoaderFactory() { }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // Generics are erased at runtime and the loader keeps no type-specific state, so one
            // instance can serve every Model type.
            return (ModelLoader<Model, Model>) DirectModelLoader.instance;
        }

        @Override
        public void teardown() { }
    }
}
