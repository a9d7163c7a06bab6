/*
 * Runs one of two camera translation jobs, chosen by kind. In case 0 it builds a preview and an
 * image capture, both sized to the fragment's previewWidth and previewHeight. It then binds them
 * to the back camera under the fragment's lifecycle and adds a touch listener to the preview view.
 * In case 1 it stores an OCR result in the shared CameraTranslatorManager cache under a string
 * key. It then passes the result to the view model.
 */
package com.raltevo.simple

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultViewModel
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import kotlin.jvm.internal.Ref

/**
 * kind selects the action and fixes how first, second and third are cast: 0 binds the camera, 1
 * hands an OCR result to its view model. A mismatch throws ClassCastException.
 */
class TaskRunnable(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cameraTranslationFragment = first as CameraTranslationFragment
                // get blocks until the future completes. A failed future makes it throw
                // ExecutionException, and run does not catch it.
                val future = second as ListenableFuture<*>
                val previewView = third as PreviewView
                val preview =
                    Preview.Builder()
                        .setTargetResolution(Size(cameraTranslationFragment.previewWidth, cameraTranslationFragment.previewHeight))
                        .build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val defaultBackCamera: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                cameraTranslationFragment.cameraProvider = future.get() as ProcessCameraProvider
                // The built capture is stored on the fragment before binding, so the same instance
                // is bound below. Its I/O runs on the executor held by SingleThreadRunner.
                cameraTranslationFragment.imageCapture =
                    ImageCapture.Builder()
                        .setTargetRotation(0)
                        .setCaptureMode(0)
                        .setFlashMode(0)
                        .setIoExecutor(SingleThreadRunner.instanceHolder.value.executor)
                        .setTargetResolution(Size(cameraTranslationFragment.previewWidth, cameraTranslationFragment.previewHeight))
                        .build()
                // Everything bound earlier is unbound first, so a repeat run replaces the old
                // binding instead of adding to it.
                val cameraProvider = cameraTranslationFragment.cameraProvider
                if (cameraProvider != null) {
                    cameraProvider.unbindAll()
                }
                cameraTranslationFragment.camera =
                    if (cameraProvider != null) cameraProvider.bindToLifecycle(
                        cameraTranslationFragment,
                        defaultBackCamera,
                        preview,
                        cameraTranslationFragment.imageCapture
                    ) else null
                // Two fresh FloatRef boxes give the touch listener float state that is kept
                // between touch events.
                previewView.setOnTouchListener(
                    PreviewTouchListener(
                        Ref.FloatRef(),
                        Ref.FloatRef(),
                        cameraTranslationFragment,
                        previewView
                    )
                )
            }
            1 -> {
                val str = first as String
                val oCRTranslateResult = second as OCRTranslateResult
                val cameraResultViewModel = third as CameraResultViewModel
                // The result is cached under str before handleOcrResult, so the entry already
                // exists while the view model handles it.
                CameraTranslatorManager.instance
                    .ocrResultCache
                    .put(str, oCRTranslateResult)
                cameraResultViewModel.handleOcrResult(oCRTranslateResult)
            }
        }
    }
}
