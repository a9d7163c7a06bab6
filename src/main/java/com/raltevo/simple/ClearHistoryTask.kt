/*
 * A suspend-function object that clears the history activity's stored records, empties its adapter
 * and then shows the empty state. Its invoke runs exactly the same steps as run.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClearHistoryTask(
    private val activity: TextTranslationHistoryActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        activity.historyDao.clear()
        activity.adapter?.setItems(emptyList())
        TextTranslationHistoryActivity.showEmptyState(activity)
    }
}
