package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/**
 * One request run by RequestTask: block gives the result, then onSuccess or onError, and
 * onComplete in every case.
 */
class CoroutineRequest<T> {
    var block: (suspend CoroutineScope.() -> T?)? = null
    var onSuccess: ((T?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onComplete: (() -> Unit)? = null
}
