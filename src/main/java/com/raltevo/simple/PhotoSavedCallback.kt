/*
 * CameraX save callback for the camera fragment: a failure shows a toast, and a successful save
 * opens CameraResultActivity with the photo path. This runs in a coroutine on the fragment's
 * lifecycleScope, so it is cancelled if that lifecycle is destroyed first.
 */
package com.raltevo.simple

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * 拍照保存回调函数。
 */
class PhotoSavedCallback(
    private val fragment: CameraTranslationFragment,
    private val photoFile: File,
    private val previewView: View,
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        NonEmptyToastUtil.show(R.string.menu_taking_failure)
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // 启动协程，处理保存成功后的逻辑（跳转结果页面）
        fragment.lifecycleScope.launch {
            // 从原有路径获取图片路径
            val photoPath = photoFile.absolutePath

            // 先处理空路径情况，直接用return退出协程
            if (TextUtils.isEmpty(photoPath)) {
                NonEmptyToastUtil.show(R.string.menu_taking_failure)
                return@launch
            }

            // 跳转到结果页面
            val context = previewView.context
            // Without a context no activity is started, yet the transition below still runs on the
            // fragment's activity if it is attached.
            if (context != null) {
                val intent = Intent(context, CameraResultActivity::class.java)
                // The path is passed under the extra key key_res_img_path.
                intent.putExtra("key_res_img_path", photoPath)
                context.startActivity(intent)
            }
            fragment.activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_out)
        }
    }
}
