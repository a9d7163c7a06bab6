/*
 * Mutable singly linked node; each link holds an optional value and label.
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

public class ChainNode2 {
    @CheckForNull
    public ChainNode2 next;

    @CheckForNull
    public Object value;

    @CheckForNull
    public String label;
}
