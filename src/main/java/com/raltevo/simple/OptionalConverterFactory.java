/*
 * Converter factory that handles return types of Optional<T>. It looks up the converter for T from
 * the given Retrofit and wraps each converted value in Optional.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.ConverterFactory {

    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter {
        public final Converter<ResponseBody, T> delegate;

        public OptionalConverter(Converter<ResponseBody, T> converter) {
            this.delegate = converter;
        }

        @Override
        public final Object convert(Object obj) throws IOException {
            // A null result from the delegate becomes Optional.empty().
            return Optional.ofNullable(this.delegate.convert((ResponseBody) obj));
        }
    }

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Returning null tells the caller that this factory does not handle the type.
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // The type must be parameterized; a raw Optional fails the ParameterizedType cast with
        // ClassCastException. The delegate is chosen for the upper bound of the first type
        // argument, with the same annotations.
        Converter delegate = retrofit.responseBodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new OptionalConverter<>(delegate);
    }
}
