package com.raltevo.simple;

/**
 * A Converter whose second type parameter is fixed to JsonSink.
 */
public interface Transformer<T> extends Converter<T, JsonSink>{
}
