/*
 * On any error, deselects the activity's collect button if a binding exists; the throwable itself
 * is never inspected.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CollectResultErrorHandler(val activity: CollectAndHistoryResultActivity) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        val binding = activity.binding
        binding?.let {
            binding.collectButton?.setSelected(false)
        }
    }
}
