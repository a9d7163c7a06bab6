/*
 * Gives each thread one LooperContext, created on the first call to current and bound to that
 * thread. Later calls on the same thread return the stored instance.
 */
package com.raltevo.simple;

public final class ThreadContextHolder {

    public static final ThreadLocal<LooperContext> holder = new ThreadLocal<>();

    public static LooperContext current() {
        ThreadLocal<LooperContext> holder = ThreadContextHolder.holder;
        LooperContext looperContext = holder.get();
        if (looperContext == null) {
            LooperContext looperContext2 = new ThreadLooperContext(Thread.currentThread());
            holder.set(looperContext2);
            looperContext = looperContext2;
        }
        return looperContext;
    }
}
