package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocTransResultActivity

class DocTransClickListener(private val activity: DocTransResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val lifecycleScope = activity.lifecycleScope
        val mainDispatcher = DispatcherProvider.main
        val request = CoroutineRequest<Any?>()
        request.block = DocTransResultBlock(activity, null)
        request.onError = DocTransErrorCallback
        // Runs on the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed. Failures go to DocTransErrorCallback through RequestExceptionHandler.
        CoroutineLaunchers.launch(lifecycleScope, RequestExceptionHandler(request), 0, RequestLaunchBlock(mainDispatcher, request, null), 2)
    }
}
