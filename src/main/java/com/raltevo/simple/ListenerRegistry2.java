/*
 * Holds one static copy-on-write list of RegisteredListener entries that the whole process shares.
 */
package com.raltevo.simple;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
    public static final CopyOnWriteArrayList<RegisteredListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry2() {
    }
}
