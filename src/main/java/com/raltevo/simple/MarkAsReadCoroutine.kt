package com.raltevo.simple

import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Marks the shown message read on the server; true once done. */
class MarkAsReadCoroutine(
    private val message: PushMessage,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        PayPush.markRead(message)
        return true
    }
}
