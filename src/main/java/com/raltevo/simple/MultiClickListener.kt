package com.raltevo.simple

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.module.simultaneous.SimulVoiceEntity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * type picks the casts: 0 means fragment, SimulViewHolder and SimulVoiceEntity; any other value
 * means LanguageAdapter, its holder and a String. Arguments of the wrong class throw
 * ClassCastException on click.
 */
class MultiClickListener(
    val target: Any,
    val holder: RecyclerView.ViewHolder,
    val extra: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as SimultaneousTranslationFragment).onItemClicked(holder as SimultaneousTranslationFragment.TranslationViewHolder, extra as SimulVoiceEntity)
            }

            else -> {
                val adapter = target as LanguageAdapter
                val holder1 = holder as LanguageAdapter.LanguageViewHolder
                val item = extra as String
                adapter.selectedIndex = holder1.absoluteAdapterPosition
                // A full refresh, so the row that was selected before also redraws.
                adapter.notifyDataSetChanged()
                adapter.onItemClick?.invoke(item)
            }
        }
    }
}
