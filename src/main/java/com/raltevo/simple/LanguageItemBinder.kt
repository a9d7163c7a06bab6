/*
 * Binds a Language row, rounding the group's corners by position and coloring the name by
 * selection.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.subscribe.R
import com.alvolor.android.menu.bean.Language

class LanguageItemBinder : BaseBindingAdapter(R.layout.item_language) {
    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val language = item as Language
        val layout = holder.getViewOrNull(R.id.constLanguage) as ConstraintLayout?
        layout?.let {
            val adapter = holder.adapter
            if (position == 0) {
                language.name
                // The last index is the item count minus one, treating a missing adapter as zero
                // items.
                val max = (adapter?.let { it.itemCount } ?: 0) - 1
                // For zero or one item the first row is also the last one, so it gets the fully
                // rounded single background.
                if (Math.max(max, 0) == 0) {
                    //仅有一种语言
                    it.setBackgroundResource(R.drawable.background_container_single)
                } else {
                    it.setBackgroundResource(R.drawable.background_container_top)
                }
            } else if (position == Math.max((adapter?.let { it.itemCount } ?: 0) - 1, 0)) {
                language.name
                it.setBackgroundResource(R.drawable.background_container_bottom)
            } else {
                it.setBackgroundColor(holder.itemView.context.getColor(R.color.color_white))
            }
        }
        val textName = holder.getViewOrNull(R.id.textName) as AppCompatTextView?
        textName?.apply {
            text = language.name
            // Selected languages use color_dee3e5; all others use color_646464.
            if (language.isSelected) {
                setTextColor(holder.itemView.context.getColor(R.color.color_dee3e5))
            } else {
                setTextColor(holder.itemView.context.getColor(R.color.color_646464))
            }
        }
    }
}
