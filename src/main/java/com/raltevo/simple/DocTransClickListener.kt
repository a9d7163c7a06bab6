package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocTransResultActivity

class DocTransClickListener(private val activity: DocTransResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val lifecycleScope = activity.lifecycleScope
        val mainDispatcher = MainDispatcher.dispatcher
        val request = CoroutineRequest<Any?>()
        request.block = DocTransResultBlock(activity, null)
        request.onError = DocTransErrorHandler(activity)
        // Runs on the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed. Failures go to DocTransErrorHandler through RequestExceptionHandler.
        CoroutineLauncher.launch(lifecycleScope, RequestExceptionHandler(request), 0, RequestTask(mainDispatcher, request, null), 2)
    }
}
