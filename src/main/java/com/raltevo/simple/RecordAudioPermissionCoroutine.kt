package com.raltevo.simple

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import kotlinx.coroutines.Dispatchers

class RecordAudioPermissionCoroutine(
    private val fragment: SimultaneousTranslationFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ctx = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermission(fragment)
        } else {
            // Explain the permission first, then request it once the dialog is shown
            val tl = PermissionDecDialog.PermissionDecDialogFactory.newInstance(
                R.string.f_record_audio_permission,
                R.string.f_record_audio_permission_subsets
            )
            tl.show2(fragment.childFragmentManager, RecordAudioDialogCallback(fragment))
        }
    }

    class RecordAudioDialogCallback(
        private val fragment: SimultaneousTranslationFragment
    ) : PermissionDecDialog.ShowListener {
        override fun onShown(dialog: PermissionDecDialog) {
            // Runs in the app scope with an exception handler on the main dispatcher, so a failed
            // request does not cancel sibling coroutines.
            CoroutineLauncher.launch(
                DispatcherHolder.scope,
                DispatcherHolder.exceptionHandler + Dispatchers.Main
            ) {
                // The same dialog instance goes to the result handler alongside the fragment.
                PermissionRequester(dialog).request(Manifest.permission.RECORD_AUDIO)
                    .start(PermissionResultDispatcher(fragment, dialog, 3))
            }
        }
    }
}
