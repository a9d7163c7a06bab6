/*
 * Turns a click into ShowTargetLanguageAction on the activity's view model, skipped when that is
 * null.
 */
package com.alvolor.android.menu.module.camera.result

import android.view.View

class OnItemFourClick(private val activity: CameraResultActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.viewModel?.handleAction(ViewAction.ShowTargetLanguageAction)
    }
}
