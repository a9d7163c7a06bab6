package com.alvolor.android.menu.module.camera.result;

import android.graphics.Bitmap;
import android.view.View;

import com.raltevo.simple.CameraResultContentBinding;
import com.raltevo.simple.ContentItemBinding;
import com.raltevo.simple.ResultCallback;

/**
 * Receives the camera result bitmap and passes it to the view model. The loading indicator is
 * hidden in onFinish, not here.
 */
public final class BitmapResultCallback implements ResultCallback<Bitmap> {

    public final CameraResultActivity activity;

    public BitmapResultCallback(final CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Bitmap result) {
        Bitmap bitmap = result;

        CameraResultActivity activity = this.activity;
        // Any binding level may be null. The background change is then skipped, but the bitmap
        // still goes to the view model.
        final ContentItemBinding contentItemBinding = activity.contentBinding;
        if (contentItemBinding != null) {
            final CameraResultContentBinding contentBinding = contentItemBinding.toolbar;
            if (contentBinding != null) {
                View background = contentBinding.background;
                if (background != null)
                    background.setBackgroundResource(2131034174);
            }
        }

        CameraResultViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            // With no view model, the bitmap is dropped without notice.
            viewModel.handleAction(new CameraResultAction.BitmapLoaded(bitmap));
        }
    }

    @Override
    public void onFinish() {
        activity.showLoading(false);
    }
}
