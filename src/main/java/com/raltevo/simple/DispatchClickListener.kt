/*
 * Routes a list-item tap by the type code: 0 opens the document translation result screen for a
 * history entry, and any other value starts fetching a voice item for playback. Holder and data
 * are cast according to the type, so a mismatched pair throws ClassCastException.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.document.DocTransResultActivity

class DispatchClickListener(private val holder: Any, private val data: Any, private val type: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val bean = data as DocumentTransHistoryBean
                val document = holder as DocumentHistoryAdapter.HistoryHolder
                // Every field passed here is force-unwrapped, so a history entry missing any of
                // them throws before the screen opens.
                DocTransResultActivity.Launcher.start(
                    document.itemView.context,
                    bean.srcContent!!,
                    bean.dstContent!!,
                    bean.dstDownloadUrl!!,
                    bean.dst_filename!!,
                    false
                )
            }

            else -> {
                // 语音条目：第一个参数是数据，第二个参数是 ViewHolder
                val bean = holder as VoiceTransBean
                val voiceHolder = data as VoiceTransAdapter.VoiceViewHolder
                // The tap is ignored while a download or playback is already under way; the flags
                // are set before the listener is notified, so repeated taps do nothing.
                if (!bean.isDowning && !bean.isPlaying) {
                    bean.isDowning = true
                    bean.isPendPlay = true
                    voiceHolder.idleView.alpha = 0.0f
                    voiceHolder.playingView.alpha = 0.0f
                    voiceHolder.downloadingView.alpha = 1.0f
                    voiceHolder.itemListener?.onItemAction(
                        voiceHolder.getAdapterPosition(),
                        bean
                    )
                }
            }
        }
    }
}
