package com.raltevo.simple;

/**
 * Interface for backend factory implementations.
 */
public interface BackendFactory {
    /** Creates a new backend with given {@code CreationContext}. */
    ResourceProvider create(CreationContext context);
}
