/*
 * Static helpers that read image output settings, such as rotation, resolutions and aspect ratio,
 * from a CameraX ImageOutputConfig. Each getter is a single retrieveOption call on one option key.
 * Variants taking valueIfMissing return that value when the config has no entry, while the others
 * expect the option to be present. hasTargetAspectRatio is the only presence check offered.
 */
package com.raltevo.simple;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public final class ImageOutputOptions {

    /**
     * Reads the app target rotation, which is a separate key from the one getTargetRotation reads.
     * This option has no variant without a fallback.
     */
    public static int getAppTargetRotation(ImageOutputConfig imageOutputConfig, int valueIfMissing) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, valueIfMissing);
    }

    @NonNull
    public static Size getDefaultResolution(ImageOutputConfig imageOutputConfig) {
        // Expects the default resolution to be set. Use getDefaultResolutionOr when it may be
        // absent.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
    }

    @Nullable
    public static Size getDefaultResolutionOr(ImageOutputConfig imageOutputConfig, @Nullable Size valueIfMissing) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, valueIfMissing);
    }

    @NonNull
    public static Size getMaxResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
    }

    @Nullable
    public static Size getMaxResolutionOr(ImageOutputConfig imageOutputConfig, @Nullable Size valueIfMissing) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, valueIfMissing);
    }

    @NonNull
    public static List getSupportedResolutions(ImageOutputConfig imageOutputConfig) {
        // Returns a raw List, so callers must cast its elements themselves.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS);
    }

    @Nullable
    public static List getSupportedResolutionsOr(ImageOutputConfig imageOutputConfig, @Nullable List valueIfMissing) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, valueIfMissing);
    }

    public static int getTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
        // The value is unboxed to int and this option has no fallback variant, so check
        // hasTargetAspectRatio first.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    }

    @NonNull
    public static Size getTargetResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
    }

    @Nullable
    public static Size getTargetResolutionOr(ImageOutputConfig imageOutputConfig, @Nullable Size valueIfMissing) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, valueIfMissing);
    }

    public static int getTargetRotation(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION);
    }

    /**
     * For example, getTargetRotationOr(config, 0) returns 0 for a config with no target rotation
     * set.
     */
    public static int getTargetRotationOr(ImageOutputConfig imageOutputConfig, int valueIfMissing) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, valueIfMissing);
    }

    public static boolean hasTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    }
}
