package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
//waits import com.alvolor.android.menu.module.document.DocTransResultActivity
//waits import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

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
//waits             else -> {
//waits                 val holder = target as HistoryViewHolder
//waits                 val activity = activity as DocumentTranslationHistoryActivity
//waits                 val bean = holder.item as DocumentTransHistoryBean
//waits                 // All four fields must be non-null. A missing one throws NullPointerException on
//waits                 // click.
//waits                 DocTransResultActivity.Launcher.start(
//waits                     activity,
//waits                     bean.srcContent!!,
//waits                     bean.dstContent!!,
//waits                     bean.dstDownloadUrl!!,
//waits                     bean.dst_filename!!,
//waits                     false
//waits                 )
//waits             }
        }
    }
}
