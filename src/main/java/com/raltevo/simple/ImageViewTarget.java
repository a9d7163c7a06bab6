/*
 * Shows a load's lifecycle in an ImageView. While a load starts, fails or is cleared, the
 * subclass's resource is reset to null and a placeholder or error drawable is shown directly. When
 * a resource is ready, the subclass's setResource shows it. If the resource is Animatable, it is
 * started and kept so that onStart and onStop can resume and pause it.
 */
package com.raltevo.simple;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageViewTarget<Z> extends BaseViewTarget<ImageView, Z> {
    /**
     * Set only by onResourceReady, and only for an Animatable resource. Each other load callback
     * resets it to null.
     */
    @Nullable
    public Animatable animatable;

    public abstract void setResource(@Nullable Z z);

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // The running animation is stopped before the reference is dropped, so it does not keep
        // playing out of sight.
        if (this.animatable != null) {
            this.animatable.stop();
        }
        // The resource is cleared first, and the placeholder set afterwards is what stays in the
        // view.
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object resource) {
        // Unchecked cast: the caller has to deliver a resource of type Z.
        setResource((Z) resource);
        if (resource instanceof Animatable) {
            this.animatable = (Animatable) resource;
            // Started right away, so an animated resource plays as soon as it is shown.
            this.animatable.start();
        } else {
            this.animatable = null;
        }
    }

    @Override
    public final void onStart() {
        // Only resumes an animation kept from the last ready resource. It does nothing after a
        // clear, a failure or a static resource.
        if (this.animatable != null) {
            this.animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (this.animatable != null) {
            this.animatable.stop();
        }
    }
}
