/*
 * Holds a shared LRU cache of AnimationComposition entries keyed by string, reached through the
 * INSTANCE singleton. The constructor is public for tests, so other holders with their own caches
 * can exist.
 */
package com.raltevo.simple;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LruCacheHolder {

  public static final LruCacheHolder INSTANCE = new LruCacheHolder();

  @VisibleForTesting
  public LruCacheHolder() {
  }

  /**
   * With the default size of one per entry, the cache keeps at most 20 compositions and evicts the
   * least recently used.
   */
  public final LruCache<String, AnimationComposition> cache = new LruCache<String, AnimationComposition>(20);
}
