package com.raltevo.simple

import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

/**
 * The storage answer on the voice screen: granted prepares the recogniser; denied explains why the
 * screen needs it.
 */
class StoragePermissionCallback(
    private val owner: VoiceTranslationFragment,
    private val fragment: Fragment
) : PermissionResultListener {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (allGranted) {
            if (fragment is PermissionDecDialog) fragment.dismiss()
            owner.activity?.let { owner.getTranslator().prepare(it) }
        } else {
            owner.showPermissionDialog(fragment, "WRITE_EXTERNAL_STORAGE")
        }
    }
}
