/*
 * Click handler that clears the fragment's selected file, then sets UI state 0 and resets the
 * animation.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocumentTransFragment

class DocumentTransResetAction(
    private val fragment: DocumentTransFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.selectedFile.value = null
        fragment.updateUiState(0)
        fragment.resetAnimation()
    }
}
