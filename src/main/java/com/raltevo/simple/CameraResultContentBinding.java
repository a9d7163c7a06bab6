/*
 * Declares the camera result views as final fields that a subclass fills through the protected
 * constructor: a zoomable PhotoView, a Lottie loading animation, action text, an image and a back
 * button.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Fields of the camera result content layout (layout_camera_translator_result), built by LottieBindingImpl.
 */
public abstract class CameraResultContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * PhotoView lets the user pinch-zoom the shown picture.
     */
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Arguments come in field order. backButton and image share a type, and background takes any
     * View, so a swap compiles silently.
     */
    protected CameraResultContentBinding(Object _bindingComponent, View _root, AppCompatImageView backButton, PhotoView photoView, ConstraintLayout rootLayout, LottieAnimationView loadingView, View background, AppCompatTextView actionText, AppCompatImageView image) {
        // The 0 means the binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.photoView = photoView;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.background = background;
        this.actionText = actionText;
        this.image = image;
    }
}
