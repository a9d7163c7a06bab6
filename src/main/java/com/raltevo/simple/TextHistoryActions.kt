/*
 * Popup actions for one text translation history row. The primary action deletes the entry through
 * the history DAO inside the fragment's lifecycle scope, removes its adapter row, and hides the
 * bottom bar once the last row is gone. The secondary action copies the translated text for VIP
 * users; others are sent to MultipleProductActivity.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import kotlinx.coroutines.launch

class TextHistoryActions(
    val position: Int,
    val view: View,
    val bean: TextTransHistoryBean,
    val fragment: HomeTextTranslationFragment,
) : HistoryPopupWindow.PopupActionListener {
    override fun onPrimaryClick() {
        fragment.lifecycleScope.launch {
            bean?.let { AppDataHolder.historyDao.value.delete(it) }
            // Count is taken before removal, so 1 means this row is the last.
            val listLastSize = fragment.historyAdapter?.itemCount == 1
            fragment.historyAdapter?.removeItem(position)
            if (listLastSize) {
                fragment.binding?.bottomBar?.visibility = View.GONE
            }
        }
    }

    override fun onSecondaryClick() {
        if (!UserRepository.isVip()) {
            val context = view.context
            if (UserRepository.isVip()) {
                VipStatusActivity.Launcher.start(context, "text_translator")
            } else {
                MultipleProductActivity.Launcher.start(context)
            }
        } else {
            val context = view.context
            ClipboardUtil.copyToClipboard(context, bean.dstContent)
            ToastUtil.show(R.string.text_copied)
        }
    }
}
