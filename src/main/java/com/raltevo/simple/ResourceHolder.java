/*
 * Immutable holder for one TaskCompletion reference set at construction.
 */
package com.raltevo.simple;

public final class ResourceHolder {
    public final TaskCompletion delegate;

    public ResourceHolder(TaskCompletion delegate) {
        this.delegate = delegate;
    }
}
