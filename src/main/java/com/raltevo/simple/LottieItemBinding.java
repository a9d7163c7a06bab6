/*
 * Abstract data-binding holder for an item layout with an image, two Lottie animation views, a
 * label and a root ConstraintLayout. The constructor takes the views in the order image,
 * animation, overlayAnimation, root, label, and it tells ViewDataBinding that no observable local
 * fields are tracked.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieItemBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final LottieAnimationView overlayAnimation;
    @NonNull
    public final ConstraintLayout root;

    public LottieItemBinding(Object obj, View view, AppCompatImageView image, LottieAnimationView animation,
                             LottieAnimationView overlayAnimation, ConstraintLayout root, AppCompatTextView label) {
        super(obj, view, 0);
        this.image = image;
        this.animation = animation;
        this.overlayAnimation = overlayAnimation;
        this.root = root;
        this.label = label;
    }
}
