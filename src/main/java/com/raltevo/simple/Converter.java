package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public interface Converter<F, T> {
    /**
     * May return null for a value that has no converted form.
     */
    @Nullable T convert(F value) throws IOException;

    /**
     * Creates {@link Converter} instances based on a type and target usage.
     */
    abstract class ConverterFactory {
        /**
         * Returns a {@link Converter} for converting an HTTP response body to {@code type}, or null if
         * {@code type} cannot be handled by this factory.
         */
        public @Nullable
        Converter<ResponseBody, ?> responseBodyConverter(
                Type type, Annotation[] annotations, RetrofitClient retrofit) {
            // Returning null means this factory declines the type, so another factory can be
            // tried.
            return null;
        }

        /**
         * Returns a {@link Converter} for {@code type}, or null if {@code type} cannot be handled by
         * this factory.
         */
        public @Nullable
        Converter responseConverter(Type type) {
            // Default declines every type; override to handle one.
            return null;
        }
    }


}
