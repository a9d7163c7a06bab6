/*
 * An interface for a pool of reusable bitmaps: get one by size and config, return it with put, and
 * trim memory on demand.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
