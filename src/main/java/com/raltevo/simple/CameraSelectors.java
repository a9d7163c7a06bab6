/*
 * Helpers for CameraX camera selection. One builds a selector restricted by a CameraInfoFilter for
 * a given camera. The other finds the camera with the same id in a list and returns it as a
 * one-element list.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.List;

public final class CameraSelectors {
    @NonNull
    public static CameraSelector createCameraSelector(CameraInfoInternal camera) {
        return new CameraSelector.Builder().addCameraFilter(new CameraInfoFilter(camera)).build();
    }

    public static List findMatchingCamera(CameraInfoInternal internalCameraInfo, List cameraInfos) {
        String cameraId = internalCameraInfo.getCameraId();
        for (CameraInfo cameraInfo : (List<CameraInfo>) cameraInfos) {
            // Every element checked must be a CameraInfoInternal; otherwise checkArgument throws
            // IllegalArgumentException before any id comparison.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal);
            if (((CameraInfoInternal) cameraInfo).getCameraId().equals(cameraId)) {
                // Only the first match by camera id is returned; later duplicates are ignored.
                return Collections.singletonList(cameraInfo);
            }
        }
        // An empty list, or one with no matching id, ends here with the missing id in the message.
        throw new IllegalStateException(StringHelper.concat("Unable to find camera with id ", cameraId, " from list of available cameras."));
    }
}
