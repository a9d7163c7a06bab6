/*
 * Turns a click into ShowSourceLanguageAction on the activity's view model, skipped when that is
 * null.
 */
package com.alvolor.android.menu.module.camera.result

import android.view.View

class OnItemThreeClick(private val activity: CameraResultActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.viewModel?.handleAction(ViewAction.ShowSourceLanguageAction)
    }
}
