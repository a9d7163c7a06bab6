/*
 * Defers one of two calls into CameraX classes, chosen by an int code fixed at construction. A
 * code of 0 passes the target to ImageCapture.j as an OnImageCapturedCallback, and any other value
 * passes it to VideoCapture.g.
 */
package com.raltevo.simple;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;

public final class CaptureRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CaptureRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ImageCapture.j((ImageCapture.OnImageCapturedCallback) target);
                return;
            default:
                VideoCapture.g((VideoCapture) target);
                return;
        }
    }
}
