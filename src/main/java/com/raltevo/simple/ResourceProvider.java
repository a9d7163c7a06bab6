/*
 * Declares how to resolve a request and how to create a Response2 from a key.
 */
package com.raltevo.simple;

public interface ResourceProvider {
    ResolvedResource resolve(ResourceRequest request);

    Response2 create(ResourceKey key);
}
