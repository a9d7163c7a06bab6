/*
 * Loads a File model as a ByteBuffer. The factory builds a new loader each time. buildLoadData
 * pairs a SourceKey made from the file with a fetcher that reads the file. The fetcher reads in
 * the calling thread and reports either the buffer or the IOException to the callback, so exactly
 * one callback method runs for each loadData call.
 */
package com.raltevo.simple;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileLoader implements DataModelLoader {

    /**
     * Keeps only the file. cancel and cleanup are empty, so a read that has started finishes.
     */
    public static final class ByteBufferFetcher implements DataFetchTask<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void cleanup() {
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public final ErrorInfo getDataSource() {
            // Labels the data as coming from local storage.
            return ErrorInfo.LOCAL;
        }

        @Override
        public final void loadData(@NonNull LoadPriority priority, @NonNull DataFetchTask.Callback<? super ByteBuffer> callback) {
            try {
                // The whole file is read before onDataReady is called, and the buffer goes to the
                // callback as is.
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                // Only an IOException becomes onLoadFailed. Other exceptions reach the caller of
                // loadData.
                callback.onLoadFailed(e);
            }
        }
    }

    public static final class ByteBufferLoaderFactory implements DataModelLoaderFactory<File, ByteBuffer> {
        @Override
        @NonNull
        public final DataModelLoader<File, ByteBuffer> build(@NonNull LoaderRegistry registry) {
            return new ByteBufferFileLoader();
        }

        @Override
        public final void teardown() {
        }
    }

    public ByteBufferFileLoader() {
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        // Accepts any model, so the File cast in buildLoadData is the only type check. A model
        // that is not a File fails there with a ClassCastException.
        return true;
    }

    @Override
    public final DataModelLoader.LoadResult buildLoadData(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) {
        File file = (File) obj;
        // The width, height and options are ignored. The cache key depends only on the file.
        return new DataModelLoader.LoadResult<>(new SourceKey(file), new ByteBufferFetcher(file));
    }
}
