/*
 * Camera translation screen that sizes the preview from the screen's aspect ratio and routes
 * button clicks through 500 ms debounced handlers. It collects view-model events to show language
 * names or open language pickers. A coroutine runs the camera permission check, and startCamera
 * fetches the camera provider asynchronously on the main thread. The orientation listener is
 * enabled in onResume and disabled in onDestroy. InitAction is sent on every resume, so the
 * language labels are refreshed each time the screen returns.
 */
package com.alvolor.android.menu.module.camera.preview

import android.view.View
import android.view.animation.RotateAnimation
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.ActivityResultDispatcher
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.FragmentCameraTranslationLayoutBinding
import com.raltevo.simple.CameraCloseAction
import com.raltevo.simple.CameraPermissionCheck
import com.raltevo.simple.CameraClickHandler
import com.raltevo.simple.CameraTranslatorManager
import com.raltevo.simple.RequestErrorHandler
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.OrientationChangeCallback
import com.raltevo.simple.OrientationHelper
import com.raltevo.simple.RequestPermissionContract
import com.raltevo.simple.TaskRunnable
import com.raltevo.simple.ViewClickHelper
import com.raltevo.simple.ViewInsetsListener
import com.alvolor.android.menu.R
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.raltevo.simple.ErrorLogHandler
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.RequestTask

class CameraTranslationFragment : BaseBindingFragment<FragmentCameraTranslationLayoutBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Layout used to inflate the binding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_camera_translation_layout

    var lensFacing = 0
    var rotateAnimation: RotateAnimation? = null
    var camera: Camera? = null
    var imageCapture: ImageCapture? = null
    var cameraProvider: ProcessCameraProvider? = null
    var viewModel: CameraTranslatorViewModel? = null
    var orientationListener: OrientationHelper? = null
    /**
     * Starts at DEFAULT_CODE (0) until an orientation callback changes it.
     */
    var rotation = DEFAULT_CODE
    /**
     * These defaults match the 16:9 branch and are recomputed in initView from the real screen
     * size.
     */
    var previewWidth = 1080
    var previewHeight = 1920;
    var aspectRatio = "W,16:9"
    /**
     * Registered during construction, because activity result launchers must be registered before
     * the fragment is started.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermissionContract(), ActivityResultDispatcher(this, 1) as ActivityResultCallback<Uri>)

    override fun initView(view: View) {
        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment exists.
        viewModel = ViewModelProvider(this)[CameraTranslatorViewModel::class.java]

        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED. Because the source is a
            // StateFlow, its current event is replayed to each new collector, so a pending dialog
            // event can be handled again.
            this@CameraTranslationFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel?.let { vm ->
                    vm.events.asStateFlow().flowWithLifecycle(this@CameraTranslationFragment.lifecycle)
                        .distinctUntilChanged().collect {
                        when(it) {
                            is CameraUiEvent.ShowLanguagesEvent -> {
                                binding?.sourceLanguageText?.text = it.sourceLanguageName
                                binding?.targetLanguageText?.text = it.targetLanguageName
                            }
                            is CameraUiEvent.ShowSourceLanguageDialogEvent -> {
                                // Single-selection picker seeded with the current source code and
                                // the shared source history list from the manager singleton.
                                val dialog = LanguageSelectDialog()
                                dialog.listener = SourceLanguageSelectListener(this@CameraTranslationFragment)
                                val fragmentManager = childFragmentManager
                                val historyList = CameraTranslatorManager.instance.sourceHistory
                                dialog.allowMultiple = false
                                dialog.showDialog(fragmentManager, 1900, it.selectedLanguageCode, historyList)
                            }
                            is CameraUiEvent.ShowTargetLanguageDialogEvent -> {
                                // Same as the source picker, but it uses the target history list,
                                // its own listener and a different request code.
                                val dialog = LanguageSelectDialog()
                                dialog.listener = TargetLanguageSelectListener(this@CameraTranslationFragment)
                                val fragmentManager = childFragmentManager
                                val historyList = CameraTranslatorManager.instance.targetHistory
                                dialog.allowMultiple = false
                                dialog.showDialog(fragmentManager, 1901, it.selectedLanguageCode, historyList)
                            }
                        }
                    }
                }
            }
        }

        binding?.preview?.previewContainer?.let {
            val screenWidth = ScreenUtils.getScreenWidth(it.context)
            val screenHeight = ScreenUtils.getScreenHeight(it.context)
            // Ratio is width over height. For example, a 1080x2400 screen gives 0.45, which is
            // below 0.5, so the 16:9 branch applies.
            val ratio = screenWidth * 1f / screenHeight
            // Width is fixed at 1080, and height follows the chosen ratio: 1080×16/9 = 1920 and
            // 1080×4/3 = 1440.
            previewWidth = 1080
            if (ratio < 0.5f) {
                previewHeight = 1920
                aspectRatio = "W,16:9"
            } else {
                previewHeight = 1440
                aspectRatio = "W,4:3"
            }
            // Clones the container's current constraints, changes only preview_view's dimension
            // ratio, then applies the result back. The W prefix makes width the side derived from
            // the ratio.
            val constraintSet = ConstraintSet()
            constraintSet.clone(it)
            constraintSet.setDimensionRatio(R.id.preview_view, aspectRatio)
            constraintSet.applyTo(it)
        }

        // Window insets for the whole fragment view are handled by a listener that holds this
        // fragment.
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            ViewInsetsListener(this, 2)
        )

        binding?.closeButton?.let {
            // Repeat taps within 500 ms are ignored for this and each following button.
            ViewClickHelper.setDebouncedClick(500L, it, CameraCloseAction(this))
        }

        binding?.preview?.switchCameraButton?.let {
            ViewClickHelper.setDebouncedClick(500L, it, CameraClickHandler(this))
        }

        binding?.captureButton?.let {
            // The capture button sends SwapLanguagesAction to the view model rather than
            // triggering an image capture here.
            ViewClickHelper.setDebouncedClick(500L, it) {
                viewModel?.handleAction(CameraViewAction.SwapLanguagesAction)
            }
        }

        binding?.sourceLanguageText?.let {
            ViewClickHelper.setDebouncedClick(500L, it, SourceLanguageClickListener(this))
        }
        binding?.targetLanguageText?.let {
            ViewClickHelper.setDebouncedClick(500L, it, TargetLanguageClickListener(this))
        }

        context?.let {
            // Created only when a context exists, and listens only after onResume calls enable.
            orientationListener = OrientationHelper(it, OrientationChangeCallback(this))
        }

        val scope = lifecycleScope
        val dispatcher = MainDispatcher.dispatcher
        // The permission check runs as a CoroutineRequest on the main dispatcher in
        // lifecycleScope. Failures go to ErrorLogHandler and are also passed through the
        // RequestErrorHandler context element.
        val request = CoroutineRequest<Unit>()
        request.block = { CameraPermissionCheck(this@CameraTranslationFragment).check() }
        request.onError = ErrorLogHandler
        scope.launch(RequestErrorHandler(request), block = RequestTask(dispatcher, request, null))
    }

    /**
     * Does nothing if the binding or preview view is missing. Otherwise the provider future
     * completes asynchronously, and TaskRunnable runs on the main thread once it is ready,
     * receiving this fragment, the future and the preview view.
     */
    fun startCamera() {
        val preview = binding?.preview?.previewView
        if (preview != null) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(preview.context)
            cameraProviderFuture.addListener(
                TaskRunnable(this, cameraProviderFuture, 0, preview),
                ContextCompat.getMainExecutor(preview.context)
            )
        }
    }

    /**
     * Stops orientation updates and unbinds the image capture use case from the provider, if both
     * were created.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        cameraProvider?.unbind(imageCapture)
    }

    /**
     * Stops the rotation animation so it does not keep running while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        rotateAnimation?.cancel()
        binding?.preview?.rotatingView?.clearAnimation()
    }

    /**
     * Re-enables orientation updates and asks the view model to initialise again, which in turn
     * emits events that refresh the labels.
     */
    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
        viewModel?.handleAction(CameraViewAction.InitAction)
    }
}
