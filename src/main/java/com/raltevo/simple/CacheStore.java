package com.raltevo.simple;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Interface to the cache.
 */
public interface CacheStore {

    /**
     * Returns the cache entry with the given key.
     */
    CacheEntry get(String key);

    /**
     * Stores the entry under the given key.
     */
    void put(String key, CacheEntry entry);

    /**
     * Removes the cache entry with the specified key.
     */
    void remove(String key);

    /**
     * Removes all cache entries.
     */
    void clear();

    /**
     * A cached resource with its metadata.
     */
    final class CacheEntry implements Serializable {

        /**
         * The data of the cached resource.
         */
        public byte[] data;

        public String etag;

        public long lastModified;

        /**
         * Defaults to the shared immutable empty map; assign a new map rather than adding to it.
         */
        public Map<String, List<String>> headers = Collections.emptyMap();

        /**
         * The entry is Serializable, so every field type must stay serializable.
         */
        public long expires;
    }

}
