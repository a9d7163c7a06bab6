package com.raltevo.simple

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image (an address or a resource) into a view, with a fallback on error. */
object ImageLoader {
    fun loadImage(view: ImageView, model: Any, error: Int) {
        Glide.with(view).load(model).error(error).into(view)
    }
}
