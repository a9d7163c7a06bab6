/*
 * Binds one document-translation history row. It shows a file-type icon, the file name, and the
 * source and target language names.
 */
package com.raltevo.simple

import android.widget.ImageView
import android.widget.TextView
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean

class DocumentLanguageBinder : BaseBindingAdapter(layoutId = R.layout.item_layout_document_translation_result){
    override fun bindItem(
        holder: HistoryViewHolder,
        item: Any,
        position: Int
    ) {
        val data = item as DocumentTransHistoryBean
        val iconView = holder.getViewOrNull(R.id.icon) as ImageView
        val timeView = holder.getViewOrNull(R.id.time) as TextView
        val sourceLanguage = holder.getViewOrNull(R.id.source) as TextView
        val targetLanguage = holder.getViewOrNull(R.id.target) as TextView

        // The extension is whatever follows the last dot, lowercased. For example, "Report.DOCX"
        // gives "docx" and shows the Word icon. A null filename, a name without a dot, or any
        // other extension such as "pdf" falls to the PDF icon.
        val fileType = data.filename?.substringAfterLast(".")?.lowercase()
        when(fileType){
            "doc","docx" -> {
                iconView.setImageResource(R.drawable.ic_word)
            }else -> {
                iconView.setImageResource(R.drawable.ic_pdf)
            }
        }
        timeView.text = data.filename
        sourceLanguage.text = languageName(data.srcCode)
        targetLanguage.text = languageName(data.dstCode)
    }

    companion object {
        /**
         * Only "zh-CHS" and "en" map to localized names. Every other code, and null, yields an
         * empty string, so the row shows a blank language.
         */
        fun languageName(code: String?): String {
            return when (code) {
                "zh-CHS" -> AppContext.getString(R.string.ts_trans_lang_zh)
                "en" -> AppContext.getString(R.string.ts_trans_lang_en)
                else -> ""
            }
        }
    }

}
