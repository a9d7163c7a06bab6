/*
 * DiskCache.Factory that holds the given Context and the fixed cache name
 * "image_manager_disk_cache".
 */
package com.raltevo.simple;

import android.content.Context;

public final class DiskCacheConfig implements DiskCache.Factory {
    public final Context context;
    public final String diskCacheName;

    public DiskCacheConfig(Context context) {
        this.context = context;
        this.diskCacheName = "image_manager_disk_cache";
    }
}
