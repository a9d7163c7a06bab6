/*
 * Reacts to the two actions of a popup for one collected translation. The primary action asks for
 * confirmation in a titled dialog, and the secondary action copies the translated text and shows a
 * toast.
 */
package com.alvolor.android.menu.module.collect

import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.raltevo.simple.AppContext
import com.raltevo.simple.ClipboardUtil
import com.raltevo.simple.CollectClickListener
import com.raltevo.simple.HistoryPopupWindow
import com.raltevo.simple.SimpleTitleDialog
import com.raltevo.simple.ToastUtil

class CollectPopupListener(private val position: Int, private val bean: TextTransCollectBean, private val fragment: HomeCollectFragment) : HistoryPopupWindow.PopupActionListener {
    override fun onPrimaryClick() {
        SimpleTitleDialog().apply {
            setTitle(fragment.getString(R.string.delete_confirm_title))
            // The dialog only carries the position, bean and fragment forward; what a confirm does
            // is left to CollectClickListener.
            clickListener = CollectClickListener(position, bean, fragment)
        }.show(fragment.childFragmentManager, null)
    }

    override fun onSecondaryClick() {
        val context = AppContext.context
        ClipboardUtil.copyToClipboard(context, bean.dstContent)
        ToastUtil.show(R.string.phrase_copied)
    }
}
