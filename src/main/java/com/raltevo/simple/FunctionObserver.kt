package com.raltevo.simple

import androidx.lifecycle.Observer

/**
 * Forwards every LiveData value, including null, to the callback unchanged.
 */
class CallbackObserver(
    private val callback: DocumentFileCallback
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
