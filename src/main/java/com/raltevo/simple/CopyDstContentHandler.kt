/*
 * Copies the shown entry's dstContent to the clipboard and shows a toast. A HistoryHolder.type of
 * -1 reads historyBean, and any other value reads collectBean.
 */
package com.raltevo.simple

import android.view.View

object CopyDstContentHandler : (View) -> Unit {
    override fun invoke(view: View) {
        val result = if (HistoryHolder.type == -1) HistoryHolder.historyBean?.dstContent else HistoryHolder.collectBean?.dstContent
        ClipboardUtil.copyToClipboard(view.context, result)
        ToastUtil.show(R.string.copy_success_tip)
    }
}
