/*
 * Static helpers that adapt a CameraInternal to the public camera API: they return its control and
 * info objects, a one-element camera set and an empty config, and the two setters do nothing.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraInternal;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class CameraInternalUtils {
    @NonNull
    public static CameraControl cameraControlOf(CameraInternal camera) {
        return camera.getCameraControlInternal();
    }

    @NonNull
    public static CameraInfo cameraInfoOf(CameraInternal camera) {
        return camera.getCameraInfoInternal();
    }

    @NonNull
    public static LinkedHashSet singleCameraSet(CameraInternal camera) {
        // Builds a new mutable set on each call, so a caller may add cameras without affecting
        // other callers.
        return new LinkedHashSet(Collections.singleton(camera));
    }

    @NonNull
    public static CameraConfig emptyCameraConfig(CameraInternal camera) {
        // The camera argument is ignored; every call returns the library's empty config.
        return CameraConfigs.emptyConfig();
    }

    /** 空实现 */
    public static void setCameraEnabled(CameraInternal camera, boolean enabled) { }

    /** 空实现 */
    public static void setCameraConfig(CameraInternal camera, @Nullable CameraConfig config) { }
}
