package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocumentTransFragment

/**
 * The empty upload area shown while no file is chosen: opens the document picker.
 */
class DocumentClearAction(private val fragment: DocumentTransFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openFilePicker()
    }
}
