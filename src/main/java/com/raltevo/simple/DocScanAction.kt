/*
 * Asks the media scanner to index the file at the activity's download path, with no MIME type and
 * no completion callback, then starts DocTransSuccessToastCoroutine in the activity's lifecycle
 * scope, which is cancelled when the activity is destroyed.
 */
package com.raltevo.simple

import android.media.MediaScannerConnection
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocTransResultActivity
import java.io.File
import kotlinx.coroutines.launch

class DocScanAction(
    private val activity: DocTransResultActivity
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        activity.getDownloadFilePath().let { path ->
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(File(path).toString()),
                null,
                null
            )
        }
        activity.lifecycleScope.launch {
            DocTransSuccessToastCoroutine(activity)
        }
    }
}
