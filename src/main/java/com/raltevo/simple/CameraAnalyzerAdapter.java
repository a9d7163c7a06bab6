/*
 * Lets one held object serve two callback roles. As a future resolver it passes the completer,
 * with the held object cast to CameraX, to a static CameraX method. As an image analyzer it passes
 * each frame, with the held object cast to an analyzer, to a static ImageAnalysis method. The
 * other analyzer methods defer to AnalyzerDefaults.
 */
package com.raltevo.simple;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraAnalyzerAdapter implements CallbackToFutureAdapter.Resolver, ImageAnalysis.Analyzer {

    /**
     * Cast to a different type in each callback, so it must match the role that is actually used.
     */
    public final Object target;

    public CameraAnalyzerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.a((CameraX) this.target, completer);
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.a((ImageAnalysis.Analyzer) this.target, imageProxy);
    }

    @Override
    public final int getTargetCoordinateSystem() {
        return AnalyzerDefaults.getTargetCoordinateSystem(this);
    }

    @Override
    public final Size getTargetResolutionOverride() {
        return AnalyzerDefaults.getTargetResolutionOverride(this);
    }

    @Override
    public final void updateTransform(Matrix matrix) {
        AnalyzerDefaults.updateTransform(this, matrix);
    }
}
