/*
 * Single-method contract for objects that run setup when initialize is called.
 */
package com.raltevo.simple;

public interface Initializable {
    void initialize();
}
