/*
 * Mutable singly linked node holding a value and a description; these, like next, may be null.
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

public final class ChainNode {
    @CheckForNull
    public ChainNode next;
    @CheckForNull
    public Object value;
    @CheckForNull
    public String description;
}
