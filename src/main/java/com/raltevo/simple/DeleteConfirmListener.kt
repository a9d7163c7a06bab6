package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.history.HistoryItemMenuListener
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * Confirm of the delete dialog on the text history: closes the dialog, then deletes the row.
 */
class DeleteConfirmListener(
    private val position: Int,
    private val bean: TextTransHistoryBean,
    private val activity: TextTranslationHistoryActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        FragmentManager.findFragment<DialogFragment>(v).dismiss()
        HistoryItemMenuListener.DeleteHistoryContinuation(position, activity, bean).invoke()
    }
}
