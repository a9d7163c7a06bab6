package com.raltevo.simple;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * BitmapPool that keeps nothing: every request creates a new Bitmap and every Bitmap put back is
 * recycled.
 */
public class DefaultBitmapPool implements BitmapPool {

  @Override
  public final void trimMemory(int level) {
    // Do nothing.
  }

  @Override
  public final void clearMemory() {
    // Do nothing.
  }

  @Override
  public void put(Bitmap bitmap) {
    // The bitmap is recycled at once, so callers must not draw or reuse it after putting it back.
    bitmap.recycle();
  }

  @Override
  @NonNull
  public final Bitmap get(int width, int height, Bitmap.Config config) {
    // Always allocates a new bitmap; createBitmap throws if width or height is not positive.
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  @NonNull
  public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }
}
