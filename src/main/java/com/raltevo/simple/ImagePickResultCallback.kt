package com.raltevo.simple

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * The complaint form's picked image (moved out of CallbackDispatcher's result branch).
 */
class ImagePickResultCallback(private val activity: ComplaintsReportActivity) : ActivityResultCallback<Uri> {
    override fun onActivityResult(result: Uri) {
        // Empty Uris (a cancelled pick) are ignored. At most 3 images are kept, so a fourth pick is
        // dropped.
        if (result.toString().isNotEmpty() && activity.selectedImages.size < 3) {
            activity.selectedImages.add(result)
            activity.refreshImagePreviews()
        }
    }
}
