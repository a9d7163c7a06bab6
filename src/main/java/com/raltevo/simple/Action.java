/*
 * A single callback with no arguments, run through its perform method.
 */
package com.raltevo.simple;

public interface Action {
    void perform(); // 执行
}
