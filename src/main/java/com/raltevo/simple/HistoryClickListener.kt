/*
 * Opens the document-translation result screen for the history row behind the clicked view,
 * passing the entry's source and translated content, download URL and file name. The type is never
 * examined, since the when has only an else branch.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

/**
 * Any type opens a history entry.
 */
class HistoryClickListener(
    val target: Any,
    val activity: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            else -> {
                val holder = target as HistoryViewHolder
                val activity = activity as DocumentTranslationHistoryActivity
                // The holder's item must be a DocumentTransHistoryBean, and a null in any of the
                // four fields below throws from !! before anything launches.
                val bean = holder.item as DocumentTransHistoryBean
                DocTransResultActivity.Launcher.start(
                    activity,
                    bean.srcContent!!,
                    bean.dstContent!!,
                    bean.dstDownloadUrl!!,
                    bean.dst_filename!!,
                    false
                )
            }
        }
    }
}
