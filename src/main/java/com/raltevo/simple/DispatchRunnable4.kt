package com.raltevo.simple

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.Observable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import com.tools.pay.entity.User
import com.alvolor.android.menu.dialog.language.SearchData

/**
 * One Runnable type serves several deferred actions; kind picks the branch and decides how target
 * and argument are cast.
 */
class DispatchRunnable4(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> Camera2CameraControl.a(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<*>)
            1 -> Preview.b(target as Preview.SurfaceProvider, argument as SurfaceRequest)
            2 -> ConstantObservable.a(target as ConstantObservable<*>, argument as Observable.Observer<*>)
            3 -> {
                val dialog = target as LangChoiceDialog
                val content = argument as String
                val viewModel = dialog.viewModel
                // Cancel any search still running, so an earlier, slower query cannot post its
                // result after a newer one.
                viewModel.searchJob?.cancel(null)
                // An empty query starts no job; it only posts the cleared result.
                if (content.isEmpty()) {
                    // An empty query clears the search result
                    viewModel.searchData.post(SearchData(null, -1))
                } else {
                    viewModel.searchJob = CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        0,
                        SearchLanguageLambda(viewModel, content, null),
                        3,
                    )
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here. A null callback is skipped and a null
                // user counts as non-VIP.
                val function = target as Function1<Boolean, Any?>?
                val user = argument as User?
                function?.invoke(user != null && user.isVip)
            }
        }
    }
}
