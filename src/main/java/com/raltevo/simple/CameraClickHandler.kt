package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

class CameraClickHandler(private val fragment: CameraTranslationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Work runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed.
        val lifecycleScope = fragment.lifecycleScope
        val dispatcher = MainDispatcherHolder.dispatcher
        val request = RequestBuilder<Any?>()
        // Both handlers are set before launch, so execute sees them.
        request.onRequest = CameraPermissionCheck(fragment)
        request.onError = ToastOnError
        // The request's error callback is installed as the coroutine's exception handler
        CoroutineLauncher.launch(lifecycleScope, RequestExceptionHandler(request)) {
            request.execute(dispatcher)
        }
    }

}
