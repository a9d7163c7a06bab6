/*
 * Clears the document translation history in four steps: empty the activity's history store, reset
 * the list, broadcast a clear_record event and refresh the empty view.
 */
package com.raltevo.simple

import com.alvolor.android.menu.event.MsgAnyEvent
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import org.greenrobot.eventbus.EventBus

class ClearHistoryAction(
    private val activity: DocumentTranslationHistoryActivity,
) {
    fun clear() {
        activity.historyDao.value.clear()
        // If the adapter is null, the list is left as it is, but the store and the event still
        // change.
        activity.adapter?.setItems(listOf())
        EventBus.getDefault().post(MsgAnyEvent(3, "clear_record"))
        DocumentTranslationHistoryActivity.updateEmptyView(activity)
    }
}
