package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

// Routes a click to the handler selected by type, using listener as the owning screen
class ClickDispatcher(val listener: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    /**
     * type picks the cast, so listener must be the class for that type or the click throws
     * ClassCastException; any type other than 7 and 9 to 11 does nothing.
     */
    override fun onClick(view: View) {
        when (type) {
            7 -> {
                val dialog = listener as SimpleTitleDialog
                val i = SimpleTitleDialog.DEFAULT_VALUE
                // With no dialog attached this click does nothing.
                dialog.dialog?.dismiss()
            }

            9 -> {
                val activity = listener as DocTransResultActivity
                val i = DocTransResultActivity.STATE_IDLE
                activity.finish()
            }

            10 -> {
                val fragment = listener as DocumentTransFragment
                val i = DocumentTransFragment.STATE_IDLE
                // Any exception from the picker is swallowed, so a failed open leaves the click
                // with no visible effect.
                try {
                    fragment.showLanguagePicker(fragment.targetLanguage.language, true)
                } catch (e: Exception) {
                }
            }

            11 -> {
                val fragment = listener as SimultaneousTranslationFragment
                fragment.showLangDialog(fragment.targetLanguage?.language, false)
            }
        }
    }
}
