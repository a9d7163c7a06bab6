package com.raltevo.simple

import android.Manifest
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class RecordAudioPermissionCoroutine(
    private val fragment: SimultaneousTranslationFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ctx = fragment.context
        // context may be null if the fragment is detached; hasPermission receives it as is.
        if (JsonUtils.hasPermission(ctx, Manifest.permission.RECORD_AUDIO)) {
            fragment.onRecordPermissionGranted(fragment)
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
            // Runs on a supervisor job with an exception handler, so a failed request does not
            // cancel sibling coroutines.
            CoroutineLauncher.launch(
                receiver = DispatcherHolder.scope,
                context = DispatcherHolder.exceptionHandler + SupervisorJobProvider.job
            ) {
                val tl = dialog
                // The same dialog instance goes to the result handler alongside the fragment.
                PermissionRequester(tl).request(Manifest.permission.RECORD_AUDIO)
                    .setResultListener(PermissionResultHandler2(fragment, tl, 3))
            }
        }
    }
}
