/*
 * Declares a paired register and unRegister call for objects that are switched on and off.
 */
package com.raltevo.simple;

public interface Registrable {
    void register();
    void unRegister();
}
