/*
 * Handles the two actions of a history row's popup menu, and the delete step that follows
 * confirmation. The primary action opens a SimpleTitleDialog whose DeleteConfirmListener gets this
 * row's position and bean. The secondary action copies the translated text to the clipboard.
 * DeleteHistoryContinuation keeps the activity's playback position in step with the list, then
 * deletes the row from the database and the adapter.
 */
package com.alvolor.android.menu.module.history

import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.raltevo.simple.AppContext
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.DeleteConfirmListener
import com.raltevo.simple.HistoryPopupWindow
import com.raltevo.simple.SimpleTitleDialog
import com.raltevo.simple.NonEmptyToastUtil

class HistoryItemMenuListener(
    private val position: Int,
    private val bean: TextTransHistoryBean,
    private val activity: TextTranslationHistoryActivity
) : HistoryPopupWindow.PopupActionListener {

    override fun onPrimaryClick() {
        SimpleTitleDialog().apply {
            setTitle(this@HistoryItemMenuListener.activity.getString(R.string.delete_history_message))
            clickListener = DeleteConfirmListener(position, bean, this@HistoryItemMenuListener.activity)
        }.showIn(activity)
    }

    override fun onSecondaryClick() {
        // Copies dstContent, the translated text, and then shows a confirmation toast.
        CommonUtils.copyToClipboard(AppContext.getContext(), bean.dstContent)
        NonEmptyToastUtil.show(R.string.save_to_clip_board_toast)
    }

    class DeleteHistoryContinuation(
        private val position: Int,
        private val activity: TextTranslationHistoryActivity,
        private val bean: TextTransHistoryBean
    ) {
        fun invoke() {
            // The playback position is fixed before the row is removed. Deleting the playing row
            // stops playback and sets pos to -1. If pos 5 is playing and row 2 is deleted, pos
            // becomes 4, which is where that row sits after removal.
            if (position == activity.currentPlay.pos) {
                activity.stopPlayback()
            } else if (position < activity.currentPlay.pos) {
                activity.currentPlay.pos -= 1
            }
            activity.historyDao.delete(bean)
            activity.adapter?.removeItem(position)
            // A missing adapter counts as zero items, so the empty state is shown.
            if ((activity.adapter?.itemCount ?: 0) == 0) {
                TextTranslationHistoryActivity.showEmptyState(activity)
            }
        }
    }
}
