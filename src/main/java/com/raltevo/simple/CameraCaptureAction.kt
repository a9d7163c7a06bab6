/*
 * Click handler that takes a camera photo and saves it as a file in the app's external files
 * folder. It first checks UserRepository.isVip() and the language repository's free quota. When
 * both fail, it shows VipPromptDialog and stops. Otherwise it builds a file named by a timestamp
 * with a png extension. It passes that file to the fragment's ImageCapture on the shared
 * single-thread executor. PhotoSavedCallback handles the saved result.
 */
package com.raltevo.simple

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.camera.core.ImageCapture
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import java.io.File

class CameraCaptureAction(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    
    override fun invoke(v: View) {
        // 开始拍照
        // 检查完全版是否解锁
        val isFullUnlocked = UserRepository.isVip() ||
                LanguageRepository.LanguageRepositoryHolder.getInstance().hasFreeQuota()

        if (!isFullUnlocked) {
            // 未解锁 - 弹出解锁对话框
            try {
                // requireActivity throws when the fragment has no activity. That exception, and
                // any other raised while showing the dialog, is caught, so the click does nothing.
                VipPromptDialog(fragment.requireActivity(), "camera_translator").show()
            } catch (e: Exception) {
            }
            return
        }
    
        // The name is the current epoch milliseconds. For example, 1700000000000 becomes
        // 1700000000000.png, because CompressFormat.PNG lowercased is "png".
        val imagePath = System.currentTimeMillis().toString()
        val context = v.context
        val file = if (context != null) {
            // 拍照临时文件夹, 不可用时为"-1"
            val externalFilesDir = context.getExternalFilesDir("camera_translator_temp")
            val dirPath = if (externalFilesDir == null) {
                "-1"
            } else {
                externalFilesDir.absolutePath + File.separator
            }
            // The "-1" sentinel means getExternalFilesDir returned no directory. In that case no
            // file is made and no capture starts.
            if (!TextUtils.equals("-1", dirPath)) {
                File(File(dirPath), imagePath + "." + Bitmap.CompressFormat.PNG.toString().lowercase())
            } else {
                null
            }
        } else {
            null
        }
        if (file != null) {
            // 创建输出文件节点
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
            // A null imageCapture skips the capture, and no callback runs.
            fragment.imageCapture?.takePicture(
                outputFileOptions,
                SingleThreadRunner.instanceHolder.value.executor,
                PhotoSavedCallback(fragment, file, v)
            )
        }
    }
}
