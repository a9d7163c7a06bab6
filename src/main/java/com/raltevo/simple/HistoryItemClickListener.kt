/*
 * Each click launches DocumentHistoryListener.DeleteItemContinuation.run for this holder in the
 * activity's lifecycleScope, so the work is cancelled once the activity's lifecycle is destroyed.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocumentHistoryListener
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.launch

class HistoryItemClickListener(
    val activity: DocumentTranslationHistoryActivity,
    val holder: HistoryViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch { DocumentHistoryListener.DeleteItemContinuation.run(holder, activity) }
    }
}
