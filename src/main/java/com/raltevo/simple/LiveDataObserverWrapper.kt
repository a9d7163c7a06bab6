/*
 * Adapts a plain lambda to a LiveData Observer and passes each changed value straight to it.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer

class LiveDataObserverWrapper(
    val callback: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
