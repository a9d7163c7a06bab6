/*
 * Groups an empty nested Callback marker interface inside an otherwise empty interface.
 */
package com.raltevo.simple;

public interface Callbacks {

    public interface Callback {}
}
