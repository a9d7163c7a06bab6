package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

// Routes a click to the handler selected by type, using listener as the owning screen
class ClickDispatcher(val listener: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    /**
     * type picks the cast, so listener must be the class for that type or the click throws
     * ClassCastException; any type other than 7 to 11 does nothing.
     */
    override fun onClick(view: View) {
        when (type) {
            7 -> {
                val dialog = listener as SimpleTitleDialog
                // With no dialog attached this click does nothing.
                dialog.dialog?.dismiss()
            }

            8 -> {
                val activity = listener as EditResultActivity
                val content = activity.bean?.target
                // A missing code is sent as an empty string, while a null target is passed on as
                // null.
                val languageCode = activity.bean?.code ?: ""
                val intent = Intent(activity, LandscapeScreenShowActivity::class.java)
                intent.putExtra("TranslatorContent", content)
                intent.putExtra("LanguageCode", languageCode)
                activity.startActivity(intent)
            }

            9 -> {
                val activity = listener as DocTransResultActivity
                activity.finish()
            }

            10 -> {
                val fragment = listener as DocumentTransFragment
                // Any exception from the picker is swallowed, so a failed open leaves the click
                // with no visible effect.
                try {
                    fragment.showLanguagePicker(fragment.sourceLanguage.language, true)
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
