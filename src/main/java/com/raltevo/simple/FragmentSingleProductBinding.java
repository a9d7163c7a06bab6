/*
 * Holds direct references to the views of the single-product offer screen, so callers reach them
 * without lookups by id. The constructor only stores the views it is given and does no inflation
 * or searching itself, so whoever builds the binding must pass views taken from one inflated
 * hierarchy. getRoot hands back the outer FrameLayout so it can be attached to a parent.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.SubLottieView;

/**
 * View binding of the single-product offer (fragment_single_product).
 */
public final class FragmentSingleProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final SubLottieView btSubscribe;

    @NonNull
    public final AppCompatTextView tvSubscribeHint;

    @NonNull
    public final AppCompatTextView tvArticle;

    @NonNull
    public final AppCompatImageView vipSingleIvClose;

    @NonNull
    public final AppCompatTextView tvCloseTimer;

    /**
     * Each argument is kept as is in a final field, so the binding never changes which view it
     * points at after construction.
     */
    public FragmentSingleProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAgree, @NonNull AppCompatTextView tvContent, @NonNull SubLottieView btSubscribe, @NonNull AppCompatTextView tvSubscribeHint, @NonNull AppCompatTextView tvArticle, @NonNull AppCompatImageView vipSingleIvClose, @NonNull AppCompatTextView tvCloseTimer) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.tvContent = tvContent;
        this.btSubscribe = btSubscribe;
        this.tvSubscribeHint = tvSubscribeHint;
        this.tvArticle = tvArticle;
        this.vipSingleIvClose = vipSingleIvClose;
        this.tvCloseTimer = tvCloseTimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
