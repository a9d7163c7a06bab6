/*
 * Holds registration state plus raw-typed listener and receiver caches, and declares a no-argument
 * completion callback.
 */
package com.raltevo.simple;

import androidx.collection.ArraySet;

import java.util.HashMap;

/** 内部数据维护 */
public final class ListenerRegistry {

    public boolean registered = false;// 默认未注册

    public final ArraySet listenerCache = new ArraySet<>();

    public final HashMap receiversCache = new HashMap<>();

    public interface Completion {
        void onComplete();
    }

}
