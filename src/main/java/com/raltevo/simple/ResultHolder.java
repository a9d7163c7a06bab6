/*
 * Empty generic marker interface with no methods.
 */
package com.raltevo.simple;

public interface ResultHolder<R> {}
