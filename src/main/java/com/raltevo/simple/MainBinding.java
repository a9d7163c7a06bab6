/*
 * View binding holding the views of a screen: back and avatar images, three tab icons with a radio
 * group, title and subtitle text and a ViewPager2.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * All fields are final and set once in the constructor; nothing here checks them for null.
 */
public final class MainBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView ivBack;
    public final ShapeableImageView ivAvatar;

    public final AppCompatImageView ivTabOne;
    public final AppCompatImageView ivTabTwo;
    public final AppCompatImageView ivTabThree;
    public final RadioGroup tabGroup;

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public final ViewPager2 pager;

    public MainBinding(ConstraintLayout rootLayout, AppCompatImageView ivBack,
                ShapeableImageView ivAvatar, AppCompatImageView ivTabOne,
                AppCompatImageView ivTabTwo, AppCompatImageView ivTabThree,
                RadioGroup tabGroup, AppCompatTextView titleView,
                AppCompatTextView subtitleView, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.ivTabOne = ivTabOne;
        this.ivTabTwo = ivTabTwo;
        this.ivTabThree = ivTabThree;
        this.tabGroup = tabGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
