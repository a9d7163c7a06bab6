/*
 * Forwards a tap on the target language control to the fragment's view model as a target click
 * action.
 */
package com.alvolor.android.menu.module.camera.preview

import android.view.View

class TargetLanguageClickListener(val fragment: CameraTranslationFragment) : (View) -> Unit{
    override fun invoke(v: View) {
        // Nothing happens when the fragment's view model is null.
        fragment.viewModel?.handleAction(CameraViewAction.TargetLanguageClickAction)
    }
}
