/*
 * Receives the outcome of a Glide drawable load for CameraResultActivity. On success it stores the
 * drawable on the activity, sets the activity's page index to 1, and schedules a
 * DeferredActionRunnable2 for the activity through HandlerUtils.postDelayed with a delay argument
 * of 300. On failure it does nothing.
 */
package com.raltevo.simple;

import android.graphics.drawable.Drawable;

import com.alvolor.android.menu.module.camera.result.CameraResultActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageResultCallback implements RequestListener<Drawable> {

    public final CameraResultActivity activity;

    public ImageResultCallback(CameraResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Glide hands the rendered translation image here; returning false lets it still show it.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResult(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to notify the target of the failure.
        return false;
    }

    public final void onResult(Object result) {
        // The cast assumes a Drawable, which is what onResourceReady passes.
        Drawable drawable = (Drawable) result;

        CameraResultActivity activity = this.activity;
        // Both fields are written before the runnable is scheduled, so it sees the new page and
        // drawable when it runs.
        activity.pageIndex = 1;
        activity.backgroundDrawable = drawable;
        HandlerUtils.postDelayed(300L, new DeferredActionRunnable2(this.activity, 5));
    }

    public final void onLoadCleared() {
    }
}
