package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Picks one image from the gallery. The input is not read; a cancelled pick gives Uri.EMPTY, whose
 * empty string the callers skip.
 */
class RequestPermissionContract : androidx.activity.result.contract.ActivityResultContract<String, Uri>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        return intent?.data?.takeIf { resultCode == Activity.RESULT_OK } ?: Uri.EMPTY
    }
}
