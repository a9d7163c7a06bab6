/*
 * Collects the dialog view model's visibility flow while the dialog's lifecycle is at least
 * CREATED, switching the binding between an empty placeholder and the list. repeatOnLifecycle
 * restarts collection each time the lifecycle returns to CREATED, and run suspends until the
 * lifecycle is destroyed.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SimLangChoiceCollector(
    private val dialog: SimLangChoiceDialog
) {
    suspend fun run() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            dialog.viewModel.visibilityFlow.collect { visibility ->
                if (visibility == null) return@collect
                dialog.binding?.apply {
                    // -1 shows the empty placeholder in place of the list
                    if (visibility == -1) {
                        emptyView?.visibility = View.VISIBLE
                        recyclerView?.visibility = View.GONE
                        emptyImage?.apply {
                            com.bumptech.glide.a.f(this)
                                .j(R.mipmap.empty_nomessage)
                                .B(this)
                        }
                    } else {
                        // Any value other than -1 hides the placeholder and shows the list again.
                        emptyView?.visibility = View.GONE
                        recyclerView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
