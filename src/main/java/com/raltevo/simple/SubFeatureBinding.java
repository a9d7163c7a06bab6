/*
 * Plain view binding for a page with a back button, a VIP badge and texts, the user's avatar and
 * name, and a status view, all under a root LinearLayout. The constructor only stores the views it
 * is given, so finding them in an inflated layout is up to the caller.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the VIP feature page (fragment_sub_feature).
 */
public final class SubFeatureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final AppCompatImageView vipBadge;

    @NonNull
    public final AppCompatTextView vipExpired;

    @NonNull
    public final AppCompatTextView vipInstructionsView;

    @NonNull
    public final AppCompatTextView vipManager;

    @NonNull
    public final ShapeableImageView userAvatar;

    @NonNull
    public final ConstraintLayout userInfoView;

    @NonNull
    public final AppCompatTextView userName;

    @NonNull
    public final View viewStatus;

    public SubFeatureBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backView, @NonNull AppCompatImageView vipBadge, @NonNull AppCompatTextView vipExpired, @NonNull AppCompatTextView vipInstructionsView, @NonNull AppCompatTextView vipManager, @NonNull ShapeableImageView userAvatar, @NonNull ConstraintLayout userInfoView, @NonNull AppCompatTextView userName, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.backView = backView;
        this.vipBadge = vipBadge;
        this.vipExpired = vipExpired;
        this.vipInstructionsView = vipInstructionsView;
        this.vipManager = vipManager;
        this.userAvatar = userAvatar;
        this.userInfoView = userInfoView;
        this.userName = userName;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout passed first to the constructor, which is the top of the bound
        // view tree.
        return rootView;
    }
}
