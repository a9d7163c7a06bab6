/*
 * Abstract matcher over an ObjectPool2 that can also produce coroutine continuations from it.
 */
package com.raltevo.simple;

import kotlin.coroutines.Continuation;

public abstract class Matcher<F> {
    public abstract Continuation[] createContinuations(ObjectPool2 objectPool);
    public abstract boolean matches(ObjectPool2 objectPool);
}
