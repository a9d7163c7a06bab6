package com.raltevo.simple

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * The spoken-text audio files: where each one is cached, handing one to other apps through the
 * app's FileProvider, and removing one that failed.
 */
object FileShareUtils {
    /** The cache file for an audio name; null when the folder cannot be made. */
    @JvmStatic
    fun getAudioFile(context: Context?, name: String): File? {
        val dir = File(context?.cacheDir ?: return null, "tts")
        if (!dir.exists() && !dir.mkdirs()) return null
        return File(dir, "$name.mp3")
    }

    @JvmStatic
    fun shareFile(context: Context, file: File) {
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".XuanhuFileProvider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun deleteFile(context: Context?, file: File?) {
        if (file != null && file.exists()) file.delete()
    }
}
