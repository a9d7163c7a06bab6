/*
 * Handles clicks for two kinds of list row, chosen by type: 0 is a row of the
 * simultaneous-translation fragment, and any other value is a row of LanguageAdapter. For type 0
 * the result depends on the fragment's _state: 1 enters selection mode by switching to 3, 3
 * toggles the row, and any other state ignores the tap. For language rows the clicked position
 * becomes the selected index, the whole list is rebound, and the optional callback then receives
 * the language string.
 */
package com.raltevo.simple

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.module.simultaneous.SimulVoiceEntity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class MultiClickListener(
    val target: Any,
    val holder: RecyclerView.ViewHolder,
    val extra: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as SimultaneousTranslationFragment
                val viewHolder = holder as SimultaneousTranslationFragment.TranslationViewHolder
                val item = extra as SimulVoiceEntity
                when (fragment._state) {
                    // In state 1 a tap only switches to state 3; it does not select the tapped item.
                    1 -> {
                        fragment._state = 3
                        fragment.updateViewState()
                    }
                    3 -> {
                        // The check view holds the selection state, and the entity and
                        // selectedList follow it.
                        viewHolder.checkView.isSelected = !viewHolder.checkView.isSelected
                        item.isSelect = viewHolder.checkView.isSelected
                        if (viewHolder.checkView.isSelected) {
                            fragment.selectedList.add(item)
                        } else {
                            fragment.selectedList.remove(item)
                        }
                    }
                }
            }

            else -> {
                val adapter = target as LanguageAdapter
                val languageHolder = holder as LanguageAdapter.LanguageViewHolder
                val item = extra as String
                adapter.selectedIndex = languageHolder.absoluteAdapterPosition
                // Rebinds every row, so both the previously selected row and the newly selected
                // one can redraw from selectedIndex.
                adapter.notifyDataSetChanged()
                adapter.onItemClick?.invoke(item)
            }
        }
    }
}
