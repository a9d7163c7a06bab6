package com.raltevo.simple

import android.app.Activity
import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * The type picks what a click does: 9 (the VIP status page's back icon) and 10 (the web page's
 * back button) close their screen; 11 opens the simultaneous page's source language list.
 */
class CancelClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            11 -> {
                val fragment = target as SimultaneousTranslationFragment
                fragment.showLangDialog(fragment.srcLanguage.language, true)
            }
            else -> (target as Activity).finish()
        }
    }
}
