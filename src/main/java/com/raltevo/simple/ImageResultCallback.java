package com.raltevo.simple;

import android.graphics.drawable.Drawable;

import com.alvolor.android.menu.module.camera.result.CameraResultActivity;

public final class ImageResultCallback implements ResultCallback<Drawable> {

    public final CameraResultActivity activity;

    public ImageResultCallback(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Drawable drawable = (Drawable) result;

        CameraResultActivity activity = this.activity;
        // Set before posting so the delayed action sees page 1 and the new drawable.
        activity.pageIndex = 1;
        activity.backgroundDrawable = drawable;
        HandlerUtils.postDelayed(300L, new DeferredActionRunnable2(this.activity, 5));
    }

    /**
     * Nothing is released; the activity keeps its own reference to the drawable.
     */
    @Override
    public final void onLoadCleared() {
    }
}
