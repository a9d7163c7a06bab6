/*
 * Runnable that defers one of four static calls, chosen by an int type, and applies it to a stored
 * target and argument when run. The constructor only stores the three values. The casts each call
 * needs happen inside run, so a target or argument of the wrong type fails with ClassCastException
 * at run time, not at construction.
 */
package com.raltevo.simple;

import android.view.Surface;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.util.Consumer;

public final class DispatchRunnable2 implements Runnable {
    // Selects which deferred call run() performs
    public final int type;
    public final Object       target;
    public final Object       argument;
    
    public DispatchRunnable2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        Object object = this.target;
        Object arg = this.argument;
        // Types 0, 1 and 2 pick their own cases; any other value, such as 3 or -1, falls to the
        // default branch.
        switch (this.type) {
            default: {
                ViewTransition.a((ViewTransition) object, (View[]) arg);
                break;
            }
            case 2: {
                CameraRepository.b((CameraRepository) object, (CameraInternal) arg);
                break;
            }
            case 1: {
                SurfaceRequest.a((Consumer)object, (Surface)arg);
                break;
            }
            case 0: {
                ImageCapture.b((ImageCapture) object, (ImageCapture.OnImageCapturedCallback) arg);
                break;
            }
        }
    }
}
