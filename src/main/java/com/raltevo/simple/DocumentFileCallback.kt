/*
 * For a non-null picked file, clears the fragment's previous upload info and result flag, shows
 * its loading dialog if not already showing, and runs DocUploadHandler in the fragment's lifecycle
 * scope; null input does nothing.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.bean.SAFFileInfo
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

class DocumentFileCallback(
    private val fragment: DocumentTransFragment
) : (SAFFileInfo?) -> Unit {
    
    override fun invoke(fileInfo: SAFFileInfo?) {
        if (fileInfo != null) {
            fragment.uploadFileInfo = null
            fragment.hasResult = false
            
            val loadingDialog = fragment.loadingDialog.value
            if (loadingDialog != null && !loadingDialog.isShowing) {
                fragment.loadingDialog.value?.show()
            }
            
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch { DocUploadHandler(fragment).run() }
        }
    }
}
