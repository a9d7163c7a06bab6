/*
 * Handles the two actions of a voice-history item's popup. The primary action deletes the item in
 * the fragment's lifecycle scope: it stops playback if this row is playing, deletes the database
 * row by id, removes the row from the adapter, and shows the empty layout once nothing is left.
 * The secondary action copies this item's translation and shows a toast. Each action reports the
 * currently playing entry's translation rather than this item's, and only when that content
 * exists.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

class VoiceItemActionListener(
    private val bean: VoiceTransBean,
    private val fragment: VoiceTranslationFragment,
    private val position: Int
) : HistoryPopupWindow.PopupActionListener {

    override fun onPrimaryClick() {
        val data = this.fragment.currentPlay.data
        val content: String? = data?.dstContent
        if (content != null) {
            TranslateReporter.reportVoiceProcess(content, "delete")
        }
        fragment.lifecycleScope.launch {
            val playPos = fragment.currentPlay.pos
            if (position == playPos) {
                fragment.stopPlayback()
            }
            AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().deleteId(bean.id)
            fragment.adapter?.let { adapter ->
                val list = adapter.data
                // position was fixed when the popup was built. Removing it shifts the later rows,
                // so the range from position to the end is rebound. For example, with 5 items,
                // deleting position 2 leaves 4 and rebinds rows 2 and 3 (4 − 2 = 2 items).
                list.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, list.size - position)
            }

            val itemCount = fragment.adapter?.data?.size

            // A missing adapter counts as zero items, so the empty layout is shown in that case
            // too.
            var size = 0
            if (itemCount != null) {
                size = itemCount
            }

            if (size == 0) {
                val binding = fragment.binding
                val view = binding?.emptyLayout?.root
                view?.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onSecondaryClick() {
        ClipboardUtil.copyToClipboard(
            AppContext.getContext(),
            bean.dstContent
        )
        ToastUtil.show(R.string.copy_success)
        val data = this.fragment.currentPlay.data
        val content: String? = data?.dstContent

        if (content != null) {
            TranslateReporter.reportVoiceProcess(content, "play")
        }
    }
}
