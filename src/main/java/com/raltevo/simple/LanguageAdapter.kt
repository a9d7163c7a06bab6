/*
 * Lists every language in LanguageLabels.supportedLanguages as a text row and marks one row as
 * selected with a drawable background. The adapter is built for either the source or the target
 * side of a WebpageParam. Each row's click goes to a MultiClickListener that receives this
 * adapter, the holder and that row's language.
 */
package com.raltevo.simple

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.WebpageParam

class LanguageAdapter(mCurWebParam: WebpageParam, isTarget: Boolean, val onItemClick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of langTo when isTarget is true and of langFrom otherwise; a language missing from the
     * list gives -1, so no row is highlighted.
     */
    var selectedIndex = LanguageLabels.supportedLanguages.indexOf(if (isTarget) mCurWebParam.langTo else mCurWebParam.langFrom)

    override fun getItemCount(): Int {
        return LanguageLabels.supportedLanguages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
            val lang = LanguageLabels.supportedLanguages[position]
            val context = holder.rootView.context
            // Every supported language needs an entry in labelIds, or the !! throws during
            // binding.
            val langNameResId = LanguageLabels.labelIds[lang]!!
            val string = context.getString(langNameResId)
            holder.textView.text  = string
            if (selectedIndex == holder.absoluteAdapterPosition) {
                holder.textView.setBackgroundResource(R.drawable.main_item_selected)

            } else {
                // The transparent background is set explicitly because a recycled row may still
                // carry the selected drawable.
                holder.textView.setBackgroundColor(Color.TRANSPARENT)
            }

            holder.rootView.setOnClickListener(MultiClickListener(this, holder, lang, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.language_item_layout, parent, false)
        return LanguageViewHolder(view)
    }

    class LanguageViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val textView: TextView = rootView.findViewById(com.alvolor.android.menu.R.id.textView)
        companion object {
            const val TYPE_ITEM = 0
        }
    }

}
