package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

class CameraClickHandler(private val fragment: CameraTranslationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Work runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed.
        val lifecycleScope = fragment.lifecycleScope
        val dispatcher = MainDispatcher.dispatcher
        val request = CoroutineRequest<Unit>()
        // Both handlers are set before launch, so the task sees them.
        request.block = { StorageAndVipCheck(fragment).invoke() }
        request.onError = ToastOnError
        // The request's error callback is installed as the coroutine's exception handler
        lifecycleScope.launch(RequestExceptionHandler(request) + dispatcher) { request.block?.invoke(this) }
    }

}
