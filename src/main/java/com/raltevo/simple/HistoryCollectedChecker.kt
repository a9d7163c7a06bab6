package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class HistoryCollectedChecker(val activity: CollectAndHistoryResultActivity) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        // No current history gives false; otherwise true when any collect entry has its history
        // id.
        var collected: Boolean = false
        val historyBean = CoroutineUtils.currentHistory
        if (historyBean != null) {
            collected = activity.collectDaoLazy.value.getCollectByHistoryId(historyBean.getHistoryId()).isNotEmpty()
        }
        return collected
    }
}
