/*
 * Shows each history record as a row built from item_layout_document_translation_result and filled
 * in onBindViewHolder from the items list by position. A row's icon depends on the file's
 * extension, and its texts come from the file name and from the two language codes passed through
 * DocumentLanguageBinder.languageName. The click and long-click listeners are created again at
 * every bind, so a recycled row never keeps the handlers of the record it showed before.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.widget.MotionEventLayout

/**
 * The recent document translations under the document screen: a tap opens the result, a long press
 * hands the row, its record and position to longClickListener.
 */
class DocumentHistoryAdapter(private val context: Context) :
    RecyclerView.Adapter<DocumentHistoryAdapter.HistoryHolder>() {

    val items = mutableListOf<DocumentTransHistoryBean>()
    var longClickListener: ((MotionEventLayout, DocumentTransHistoryBean, Int) -> Unit)? = null

    class HistoryHolder(val view: MotionEventLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_layout_document_translation_result, parent, false)
        /**
         * The layout's root must be a MotionEventLayout, or this cast throws.
         */
        return HistoryHolder(view as MotionEventLayout)
    }

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val bean = items[position]
        // "Report.DOCX" gives "docx" and the Word icon; a name without a dot keeps the whole name
        // and a null name gives null, so both fall to the PDF icon.
        val type = bean.filename?.substringAfterLast(".")?.lowercase()
        holder.view.findViewById<ImageView>(R.id.icon)
            .setImageResource(if (type == "doc" || type == "docx") R.drawable.ic_word else R.drawable.ic_pdf)
        holder.view.findViewById<TextView>(R.id.time).text = bean.filename
        holder.view.findViewById<TextView>(R.id.source).text = DocumentLanguageBinder.languageName(bean.srcCode)
        holder.view.findViewById<TextView>(R.id.target).text = DocumentLanguageBinder.languageName(bean.dstCode)
        holder.view.setOnClickListener(DispatchClickListener(holder, bean, 0))
        holder.view.setOnLongClickListener(DocumentHistoryLongClickListener(this, holder, bean))
        holder.view.findViewById<TextView>(R.id.history_item_tv_delete).visibility = View.GONE
    }

    override fun getItemCount(): Int = items.size
}
