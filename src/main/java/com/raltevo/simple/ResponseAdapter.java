/*
 * Adapts an ApiCall into another type and reports the response type it expects. Its factory
 * returns an adapter for a given return type and annotations, or null when it handles neither.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface ResponseAdapter<R, T> {

  Type getResponseType();

  Object adapt(ApiCall call);

  abstract class ResponseAdapterFactory {
    @Nullable
    public abstract ResponseAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
  }
}
