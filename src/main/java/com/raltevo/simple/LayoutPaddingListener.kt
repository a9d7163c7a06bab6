/*
 * A one-shot global layout listener that pads the recycler's bottom by the recorder heights, then
 * unregisters itself.
 */
package com.raltevo.simple

import android.content.res.Resources
import android.view.ViewTreeObserver
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class LayoutPaddingListener(val fragment: VoiceTranslationFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var paddingBottom = fragment.binding?.sourceRecorder?.height ?: 0
        val targetHeight = fragment.binding?.targetRecorder?.height ?: 0
        if (targetHeight == 0) {
            // With no target recorder height, 140dp is added in pixels. At density 3.0, for
            // example, that is 420 px.
            paddingBottom += ((20.0f + 120.0f) * Resources.getSystem().displayMetrics.density).toInt()
        }
        fragment.binding?.recyclerView?.setPadding(
            0,
            0,
            0,
            paddingBottom
        )
        // Removing the listener after the first pass stops the padding from being recomputed on
        // every later layout.
        fragment.binding?.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
