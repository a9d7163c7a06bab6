/*
 * Keeps a voice fragment's history list in step with the view model's targetHistory flow. It
 * collects only while the fragment's lifecycle is at least CREATED, and starts collecting again
 * each time it returns there.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class LifecycleCollectionRunner(private val fragment: VoiceTranslationFragment) {
    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val initialFlag = VoiceTranslationFragment.initialFlag
            fragment.viewModel.targetHistory.collect { list ->
                list?.forEach { bean ->
                    Logger.d(fragment.logTag, "$bean")
                }
                // A null or empty emission leaves the adapter and empty view untouched, so earlier
                // items stay on screen. Otherwise the new list replaces the items and the last
                // index, size minus one, is scrolled into view.
                if (!list.isNullOrEmpty()) {
                    fragment.adapter?.apply {
                        items.clear()
                        items.addAll(list)
                        notifyDataSetChanged()
                    }
                    fragment.binding?.recyclerView?.scrollToPosition(list.size - 1)
                    fragment.binding?.emptyView?.visibility = View.GONE
                }
            }
        }
    }
}
