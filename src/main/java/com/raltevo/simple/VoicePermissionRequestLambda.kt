/*
 * Gates voice translation on microphone permission. If RECORD_AUDIO is already granted, it goes
 * straight to ensurePermission. Otherwise it shows an explanation dialog and, once that dialog is
 * shown, requests the permission on the main dispatcher. The outcome goes to
 * PermissionResultHandler together with the fragment and dialog.
 */
package com.raltevo.simple

import android.Manifest
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoicePermissionRequestLambda(
    private val fragment: VoiceTranslationFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (GeneralUtils.hasPermission(fragment.context, Manifest.permission.RECORD_AUDIO)) {
            fragment.ensurePermission(fragment)
            // Returning here skips the explanation dialog entirely.
            return
        }
        val dialog = PermissionDecDialog.newInstance(R.string.permission_escription_title, R.string.permission_escription_voice)
        val childFragmentManager = fragment.childFragmentManager
        dialog.show2(childFragmentManager, object : PermissionDecDialog.ShowListener {

            override fun onShown(dialog: PermissionDecDialog) {
                // Launched from onShown, so the permission request never starts before the dialog
                // is displayed.
                AppOther.appScope.launch(AppOther.scopeContext + Dispatchers.Main) {
                    val permission = PermissionRequester(dialog).request(Manifest.permission.RECORD_AUDIO)
                    permission.start(PermissionResultHandler(fragment, dialog))
                }
            }
        })
    }
}
