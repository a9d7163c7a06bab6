/*
 * Holds a shared concurrent cache and a pool of up to four reusable Helper objects used while
 * collecting the methods of a class. obtainHelper takes a pooled Helper or creates a new one, and
 * recycleHelper copies out the collected methods, resets the Helper and puts it back in a free
 * slot. The pool array is guarded by its own lock.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ReflectionCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final Helper[] pool = new Helper[4];

    public static final class Helper {
        public final StringBuilder keyBuilder;
        public final HashMap lookup;
        public final HashMap methodCache;
        public final ArrayList methods;
        public Class<?> clazz;
        public boolean initialized;

        public Helper() {
            methods = new ArrayList();
            methodCache = new HashMap();
            lookup = new HashMap();
            keyBuilder = new StringBuilder(128);
        }

        // Keeps the most specific declaring class per method name and parameter type.
        public final boolean checkMethodOverride(Method method, Class<?> cls) {
            keyBuilder.setLength(0);
            String key = keyBuilder.append(method.getName()).append('>').append(cls.getName()).toString();
            Class<?> declaringClass = method.getDeclaringClass();
            // The key is the method name, '>' and the parameter type name, for example
            // onEvent>java.lang.String. If the earlier class stored under this key is not a
            // supertype of the new declaring class, the earlier entry is restored and false is
            // returned; otherwise the new class is kept and true is returned.
            Class<?> prev = (Class<?>) lookup.put(key, declaringClass);
            if ((prev != null) && !prev.isAssignableFrom(declaringClass)) {
                lookup.put(key, prev);
                return false;
            }
            return true;
        }
    }

    public static ArrayList recycleHelper(Helper helper) {
        // The list is copied before clearing, so the caller's result survives the Helper's reuse.
        ArrayList arrayList = new ArrayList(helper.methods);
        helper.methods.clear();
        helper.methodCache.clear();
        helper.lookup.clear();
        helper.keyBuilder.setLength(0);
        helper.clazz = null;
        helper.initialized = false;
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                // When all four slots are taken, the Helper is not pooled and is simply dropped.
                if (pool[i] == null) {
                    pool[i] = helper;
                    break;
                }
            }
        }
        return arrayList;
    }

    public static Helper obtainHelper() {
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                Helper helper = pool[i];
                if (helper != null) {
                    pool[i] = null;
                    return helper;
                }
            }
        }
        return new Helper();
    }
}
