/*
 * Holds the shared default config and logger singletons as static constants, set when the class
 * loads.
 */
package com.raltevo.simple;

public final class AppRegistry {

    public static final IoDispatcher2 defaultConfig = IoDispatcher2.INSTANCE;

    public static final IoDispatcher defaultLogger;

    static {
        int logLevelInfo = PlatformConfig.logLevel;
        defaultLogger = IoDispatcher.INSTANCE;
    }
}
