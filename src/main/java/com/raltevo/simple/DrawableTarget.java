package com.raltevo.simple;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/*
 * Target 实现 : 用于加载图片到 ImageView。
 * 将加载完成的 Drawable 设置到目标 ImageView 上。
 * */
public final class DrawableTarget extends x40 {
    public DrawableTarget(ImageView imageview) {
        super(imageview);
    }

    /**
     * Casts obj to Drawable, so any other type throws ClassCastException; null clears the image.
     */
    @Override
    public final void i(@Nullable Object obj) {
        ((ImageView) a_5).setImageDrawable((Drawable) obj);
    }
}
