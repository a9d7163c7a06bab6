package com.raltevo.simple

import android.view.View
//waits import com.alvolor.android.menu.module.document.DocTransResultActivity
//waits import com.alvolor.android.menu.module.document.DocumentTransFragment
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

//waits             9 -> {
//waits                 val activity = listener as DocTransResultActivity
//waits                 val i = DocTransResultActivity.STATE_IDLE
//waits                 activity.finish()
//waits             }

//waits             10 -> {
//waits                 val fragment = listener as DocumentTransFragment
//waits                 val i = DocumentTransFragment.STATE_IDLE
//waits                 // Any exception from the picker is swallowed, so a failed open leaves the click
//waits                 // with no visible effect.
//waits                 try {
//waits                     fragment.showLanguagePicker(fragment.targetLanguage.language, true)
//waits                 } catch (e: Exception) {
//waits                 }
//waits             }

            11 -> {
                val fragment = listener as SimultaneousTranslationFragment
                fragment.showLangDialog(fragment.targetLanguage?.language, false)
            }
        }
    }
}
