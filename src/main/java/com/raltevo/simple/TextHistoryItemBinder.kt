/*
 * Binds a text-translation history row, putting srcContent into tv_source and dstContent into
 * tv_result; an item that is not a TextTransHistoryBean throws on the cast.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransHistoryBean

class TextHistoryItemBinder : BaseBindingAdapter(R.layout.item_result_history_text) {
    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val bean: TextTransHistoryBean = item as TextTransHistoryBean
        holder.setText(R.id.tv_source, bean.srcContent)
        holder.setText(R.id.tv_result, bean.dstContent)
    }
}
