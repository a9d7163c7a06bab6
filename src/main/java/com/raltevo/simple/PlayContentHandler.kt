package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

/**
 * The detail screen's play button: speaks the shown result as a tap on its animation does.
 */
object PlayContentHandler : (View) -> Unit {
    override fun invoke(view: View) {
        CopyResultClickListener(view.context as CollectAndHistoryResultActivity).invoke(view)
    }
}
