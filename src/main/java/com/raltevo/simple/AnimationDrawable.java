/*
 * Holds what a drawable needs to load image and font assets: empty image and font maps, a string
 * pair cache, an optional font delegate and an AssetManager taken from the hosting View's context.
 * If the callback is not a View, it passes a warning to LogOnceHelper and leaves the asset manager
 * null.
 */
package com.raltevo.simple;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class AnimationDrawable {

    public final String fontExtension;
    public final AssetManager assetManager;

    @Nullable
    public FontAssetDelegate composition;
    public final HashMap imageAssets;
    public final HashMap fontMap;
    public final MutablePair<String> stringCache;

    public AnimationDrawable(Drawable.Callback callback, @Nullable FontAssetDelegate delegate) {
        this.stringCache = new MutablePair<>();
        this.imageAssets = new HashMap();
        this.fontMap = new HashMap();
        this.fontExtension = "";
        this.composition = delegate;
        if (!(callback instanceof View)) {
            LogOnceHelper.add("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            return;
        }
        this.assetManager = ((View) callback).getContext().getAssets();
    }
}
