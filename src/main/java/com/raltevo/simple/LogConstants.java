/*
 * Holds a fixed LEVEL of 0 and looks up a logger when the class loads.
 */
package com.raltevo.simple;

import java.util.logging.Logger;

public final class LogConstants {

    public static final int LEVEL;

    static {
        LEVEL = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
