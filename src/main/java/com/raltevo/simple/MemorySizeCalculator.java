/*
 * Splits the app's memory budget into array pool, bitmap pool and memory cache sizes, using the
 * memory class, the low-RAM flag and the screen size. Builder gathers these inputs and the cache
 * factor, and the constructor computes the three byte counts once.
 */
package com.raltevo.simple;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final int arrayPoolSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    public MemorySizeCalculator(Builder builder) {
        ActivityManager am = builder.activityManager;
        // The array pool is 2 MiB on low-RAM devices and 4 MiB otherwise, and it is taken off the
        // budget before the other two are sized.
        int maxSize = am.isLowRamDevice() ? (2 * 1024 * 1024) : (4 * 1024 * 1024);
        this.arrayPoolSize = maxSize;
        float factor = am.isLowRamDevice() ? 0.33f : 0.4f;
        int maxSizeBytes = Math.round((am.getMemoryClass() * 1024 * 1024) * factor);
        DisplayMetrics dm = builder.displayMetricsHolder.metrics;
        // One full screen of 4-byte pixels, e.g. 1080 x 1920 x 4 = 8294400 bytes.
        float averageScreenSize = dm.widthPixels * dm.heightPixels * 4;
        int targetMemoryCacheCount = Math.round(averageScreenSize * builder.memoryCacheFactor);
        int targetBitmapPoolSize = Math.round(averageScreenSize * 2.0f);
        int targetSize = maxSizeBytes - this.arrayPoolSize;
        // Example: memory class 256 on a normal device gives 107374182 bytes, and 103179878 after
        // the array pool; with factor 1 the wanted 16588800 + 8294400 fit, so they are used
        // unchanged.
        if (targetBitmapPoolSize + targetMemoryCacheCount <= targetSize) {
            this.bitmapPoolSize = targetBitmapPoolSize;
            this.memoryCacheSize = targetMemoryCacheCount;
        } else {
            // Otherwise the remaining space is split into (factor + 2) parts, two of them for the
            // bitmap pool; e.g. 12000000 bytes with factor 1 give 8000000 and 4000000.
            float part = targetSize / (builder.memoryCacheFactor + 2.0f);
            this.bitmapPoolSize = Math.round(2.0f * part);
            this.memoryCacheSize = Math.round(part * builder.memoryCacheFactor);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Context context = builder.context;
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, this.memoryCacheSize);
            Formatter.formatFileSize(context, this.arrayPoolSize);
            Formatter.formatFileSize(context, maxSizeBytes);
            am.getMemoryClass();
            am.isLowRamDevice();
        }
    }

    public static final class DisplayMetricsHolder {
        public final DisplayMetrics metrics;

        public DisplayMetricsHolder(DisplayMetrics metrics) {
            this.metrics = metrics;
        }
    }

    public static final class Builder {
        public static final int bytesPerPixel;
        public final ActivityManager activityManager;
        public final Context context;
        public final DisplayMetricsHolder displayMetricsHolder;
        public float memoryCacheFactor;

        static {
            bytesPerPixel = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        }

        public Builder(Context context) {
            this.memoryCacheFactor = bytesPerPixel;
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService("activity");
            this.displayMetricsHolder = new DisplayMetricsHolder(context.getResources().getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
                // Low-RAM devices on API 26 and above get factor 0, which makes the memory cache
                // size 0 in both branches.
                this.memoryCacheFactor = 0.0f;
            }
        }
    }
}
