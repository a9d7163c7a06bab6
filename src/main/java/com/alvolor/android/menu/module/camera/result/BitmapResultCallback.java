/*
 * Receives the result of a Glide bitmap load for the camera result screen. On success it switches
 * the result background to a fixed colour and sends the bitmap to the activity's view model as an
 * OCR action. On failure it only clears the activity's loading state. The activity given to the
 * constructor is read again on every callback.
 */
package com.alvolor.android.menu.module.camera.result;

import android.graphics.Bitmap;
import android.view.View;

import com.alvolor.android.menu.R;
import com.raltevo.simple.CameraResultContentBinding;
import com.raltevo.simple.ContentItemBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapResultCallback implements RequestListener<Bitmap> {

    public final CameraResultActivity activity;

    public BitmapResultCallback(final CameraResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Glide hands the loaded photo here; returning false lets it still show the photo.
     */
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        onResult(resource);
        return false;
    }

    /**
     * A photo that cannot be read ends the loading.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        onFinish();
        return false;
    }

    public void onResult(final Bitmap result) {
        Bitmap bitmap = result;

        CameraResultActivity activity = this.activity;
        // Each binding level is null-checked, so a missing binding or view skips only the
        // background change, and the OCR action below is still sent.
        final ContentItemBinding contentItemBinding = activity.getBinding();
        if (contentItemBinding != null) {
            final CameraResultContentBinding contentBinding = contentItemBinding.toolbar;
            if (contentBinding != null) {
                View background = contentBinding.background;
                if (background != null)
                    background.setBackgroundResource(R.color.camera_result_background);
            }
        }

        // Without a view model the bitmap is dropped. The success path does not call onFinish
        // here, so the loading state is left as it was.
        CameraResultViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.handleAction(new ViewAction.DoOcrAction(bitmap));
        }
    }

    public void onFinish() {
        // Uses the activity stored at construction, so the callback must not outlive that screen's
        // use of it.
        activity.setLoading(false);
    }
}
