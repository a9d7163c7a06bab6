/*
 * Suspend check for whether the current HistoryHolder.historyBean has collect records in the
 * activity's DAO. It returns false when no history bean is set.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HistoryCollectedChecker(
    val activity: CollectAndHistoryResultActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        var collected: Boolean = false
        val historyBean = HistoryHolder.historyBean
        // A null bean skips the DAO lookup entirely.
        if (historyBean != null) {
            collected = activity.collectDaoLazy.value.getCollectByHistoryId(historyBean.getHistoryId()).isNotEmpty()
        }
        return collected
    }
}
