/*
 * Saves the activity's background image into the shared pictures collection from the result
 * dialog, and forwards share and copy to the view model. onSave turns the drawable into a bitmap
 * and builds MediaStore metadata named by a timestamp, using relative_path from API 29 and an
 * absolute _data path below that. If the insert returns no row, it looks up the clashing row, and
 * when that row's file is gone it deletes the row and inserts again. The JPEG is then streamed
 * into the row's URI, the row is removed if the write fails, and a toast marks success.
 */
package com.alvolor.android.menu.module.camera.result

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.alvolor.android.menu.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.DateFormatCache
import com.raltevo.simple.ImageSaveUtils
import com.raltevo.simple.ResultDialogFragment
import com.raltevo.simple.TranslateReporter
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The view is used only for its Context, which opens the output stream; the activity supplies the
 * drawable and the view model.
 */
class SaveImageDialogListener(
    private val activity: CameraResultActivity,
    private val view: View
) : ResultDialogFragment.ResultActionListener {

    /**
     * All the work runs synchronously on the caller's thread, and the dialog is dismissed only
     * after the save attempt ends, whether it succeeds or not.
     */
    override fun onSave(dialog: ResultDialogFragment) {
        // Logic to save image
        val drawable = activity.backgroundDrawable
        if (drawable != null) {
            var bitmap: Bitmap? = null
            // A BitmapDrawable's own bitmap is reused without copying pixels; any other drawable
            // is rendered into a new bitmap.
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                bitmap = drawable.bitmap
            } else {
                // Drawables that are not opaque get ARGB_8888 to keep alpha; opaque ones use
                // RGB_565 at two bytes per pixel.
                val bmpConfig = if (drawable.opacity != PixelFormat.OPAQUE)
                    Bitmap.Config.ARGB_8888
                else
                    Bitmap.Config.RGB_565
                // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, get a
                // 1x1 bitmap, because createBitmap rejects sizes of zero or less.
                bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(1, 1, bmpConfig)
                } else {
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        bmpConfig
                    )
                }
                val canvas = Canvas(bitmap)
                // draw paints only into the bounds, so without this the canvas would stay blank.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }

            if (bitmap != null) {
                val context = view.context
                val currentTimeMillis = System.currentTimeMillis()
                val formats = DateFormatCache.formatCache.get()
                // The format is looked up by pattern in the cached map, and a miss stores a new
                // one so later saves reuse it.
                var dateFormat: DateFormat? = formats["yyyy-MM-dd HH:mm:ss"]
                if (dateFormat == null) {
                    val created = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    formats["yyyy-MM-dd HH:mm:ss"] = created
                    dateFormat = created
                }
                // The name has one-second resolution, so two saves within the same second produce
                // the same display name.
                val fileName = dateFormat.format(Date(currentTimeMillis))
                val compressFormat = Bitmap.CompressFormat.JPEG
                val separator = File.separator
                val dirPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}" +
                        "${separator}TranslatorSimple${separator}pictures$separator"
                val lowerName = fileName.lowercase(Locale.getDefault())
                // The timestamp name has no extension and ends in digits, so every branch test
                // fails and the MIME type falls to image/jpeg.
                val mimeType = if (lowerName.endsWith("jpg") || lowerName.endsWith("jpeg")) {
                    "image/jpeg"
                } else if (lowerName.endsWith("png")) {
                    "image/png"
                } else if (lowerName.endsWith("gif")) {
                    "image/gif"
                } else {
                    "image/jpeg"
                }
                val contentResolver = AppContext.context.contentResolver
                val values = ContentValues()
                // The seconds value is taken separately from currentTimeMillis above, so it can
                // differ by a second from the time in the name.
                val seconds = System.currentTimeMillis() / 1000L
                values.put("_display_name", fileName)
                values.put("mime_type", mimeType)
                values.put("date_added", seconds)
                values.put("date_modified", seconds)
                if (Build.VERSION.SDK_INT >= 29) {
                    // subDir is always null here, so relative_path is always the plain
                    // ImageSaveUtils path.
                    val subDir: String? = null
                    if (!TextUtils.isEmpty(subDir)) {
                        values.put("relative_path", ImageSaveUtils.getRelativePath() + subDir + separator)
                    } else {
                        values.put("relative_path", ImageSaveUtils.getRelativePath())
                    }
                } else {
                    // Before API 29 the directory is made here; a plain file sitting on the
                    // directory path is deleted first so mkdirs can succeed. Failures are
                    // swallowed, and the insert below then decides the outcome.
                    try {
                        val dir = File(dirPath)
                        if (dir.exists() && !dir.isDirectory) {
                            dir.delete()
                        }
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                    values.put("_data", "$dirPath${File.separator}$fileName")
                }
                val sdkInt = Build.VERSION.SDK_INT
                // From API 29 the collection is the primary external volume; below that it is the
                // general external volume.
                val contentUri = MediaStore.Images.Media.getContentUri(if (sdkInt >= 29) "external_primary" else "external")
                var uri = contentResolver.insert(contentUri, values)
                if (uri == null) {
                    // An entry with this name already exists; replace it if its file is gone
                    try {
                        val selection: String
                        val selectionArgs: Array<String>
                        // On API 29 and above the clash is matched by display name; below that, by
                        // a _data LIKE pattern ending in the full file path.
                        if (sdkInt >= 29) {
                            selectionArgs = arrayOf(fileName)
                            selection = "_display_name=?"
                        } else {
                            selectionArgs = arrayOf("%$dirPath${File.separator}$fileName")
                            selection = "_data like ?"
                        }
                        // A null cursor throws at the non-null assertion, and the outer catch
                        // absorbs it, leaving uri null.
                        contentResolver.query(contentUri, arrayOf("_id", "_data"), selection, selectionArgs, null).use { result ->
                            val cursor = result!!
                            val idIndex = cursor.getColumnIndexOrThrow("_id")
                            val dataIndex = cursor.getColumnIndexOrThrow("_data")
                            // Only the first matching row is examined.
                            if (cursor.moveToFirst()) {
                                val path = cursor.getString(dataIndex)
                                var exists = false
                                if (File(path).exists()) {
                                    exists = true
                                } else if (sdkInt >= 29) {
                                    try {
                                        val descriptor = AppContext.context.contentResolver
                                            .openAssetFileDescriptor(Uri.parse(path), "r")
                                        if (descriptor != null) {
                                            try {
                                                descriptor.close()
                                            } catch (e: IOException) {
                                                // ignored
                                            }
                                            exists = true
                                        }
                                    } catch (e: FileNotFoundException) {
                                        // ignored
                                    }
                                }
                                // A row whose file still exists is kept, so uri stays null and
                                // nothing is written or toasted.
                                if (!exists) {
                                    val existingUri = ContentUris.withAppendedId(contentUri, cursor.getLong(idIndex))
                                    try {
                                        contentResolver.delete(existingUri, null, null)
                                        uri = contentResolver.insert(contentUri, values)
                                    } catch (e: Exception) {
                                        // ignored
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                // The scan broadcast carries the collection URI and is sent whatever the insert
                // outcome was, before any bytes are written.
                val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                scanIntent.data = contentUri
                AppContext.context.sendBroadcast(scanIntent)
                if (uri != null) {
                    try {
                        val stream = context.contentResolver.openOutputStream(uri)
                        stream?.use {
                            bitmap.compress(compressFormat, 100, it)
                            it.flush()
                        }
                    } catch (e: Exception) {
                        // A failed write deletes the half-created row and clears uri, which
                        // suppresses the success toast.
                        e.printStackTrace()
                        try {
                            contentResolver.delete(uri, null, null)
                        } catch (ignored: Exception) {
                            // ignored
                        }
                        uri = null
                    }
                }
                // The toast depends on a row having been inserted and written without an error.
                if (uri != null) {
                    CameraResultActivity.showToast(AppContext.getString(R.string.camera_save_success))
                }
            }
        }

        // The report runs on every save attempt, including when the drawable was null or nothing
        // was stored.
        activity.viewModel?.let { TranslateReporter.reportPictureProcess(it.translatedText, "down") }

        dialog.dismiss()
    }

    /**
     * Share and copy forward to the view model and dismiss the dialog even when there is no view
     * model.
     */
    override fun onShare(dialog: ResultDialogFragment) {
        activity.viewModel?.handleAction(ViewAction.ShareAction)
        dialog.dismiss()
    }

    override fun onCopy(dialog: ResultDialogFragment) {
        activity.viewModel?.handleAction(ViewAction.CopyAction)
        dialog.dismiss()
    }
}
