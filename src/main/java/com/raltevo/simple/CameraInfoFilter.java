/*
 * A CameraX camera filter that keeps the cameras in a candidate list that match one stored
 * CameraInfoInternal. The matching is done by CameraSelectors, and the filter's identifier comes
 * from shared filter defaults.
 */
package com.raltevo.simple;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class CameraInfoFilter implements CameraFilter {
    public final CameraInfoInternal cameraInfo;

    public CameraInfoFilter(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List list) {
        return CameraSelectors.findMatchingCamera(this.cameraInfo, list);
    }

    @Override // androidx.camera.core.CameraFilter
    public final Identifier getIdentifier() {
        return CameraFilterDefaults.identifierOf(this);
    }
}
