package com.raltevo.simple;

import kotlin.coroutines.Continuation;

/**
 * Job that exposes a value directly and through a suspending await.
 */
public interface ValueSource<T> extends LaunchedJob {
    T getValue();

    Object awaitValue(Continuation<? super T> continuation);
}
