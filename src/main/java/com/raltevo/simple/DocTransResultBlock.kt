package com.raltevo.simple

import com.alvolor.android.menu.module.document.DocTransResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The result screen's download button: starts the download of the translated file.
 */
class DocTransResultBlock(
    private val activity: DocTransResultActivity,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        activity.startDownload()
        return null
    }
}
