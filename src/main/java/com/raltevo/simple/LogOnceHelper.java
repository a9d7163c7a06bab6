/*
 * Records each message string in LogOnceRegistry's static collection; both add methods skip
 * strings that are already present, so repeats change nothing.
 */
package com.raltevo.simple;

public final class LogOnceHelper {
    public static final LogOnceRegistry helper = new LogOnceRegistry();

    public static void add(String str) {
        helper.getClass();
        if (!LogOnceRegistry.seenMessages.contains(str)) {
            LogOnceRegistry.seenMessages.add(str);
        }
    }

    public static void addWithError(String str, Throwable th) {
        helper.getClass();
        if (!LogOnceRegistry.seenMessages.contains(str)) {
            LogOnceRegistry.seenMessages.add(str);
        }
    }

    /**
     * Calling it initialises this class, which creates the registry, without recording anything.
     */
    public static void ensureLoaded() {
        helper.getClass();
    }
}
