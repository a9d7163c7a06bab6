/*
 * Item listener for the language dialog. On a tap, it reports the language to the dialog's
 * listener with true, but only if the item is not already selected. In both cases it then closes
 * the dialog.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

class LanguageSelectListener4(private val dialog: LanguageSelectDialog) : ItemEventListener<Language> {
    override fun onViewHolderCreated(holder: HistoryViewHolder) {
        // 不处理视图创建回调事件
    }

    override fun onItemClick(view: View, holder: HistoryViewHolder, item: Language) {
        // 判断当前语言是否被选中,没被选中就执行回调
        if (!item.isSelected) {
            // 执行语言选择变更
            dialog.listener?.onLanguageSelected(item, true)
        }
        // 关闭弹窗
        this.dialog.dismiss()
    }
}
