/*
 * Adapts a lambda into a lifecycle Observer, passing on each changed value.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer

class ValueCallbackObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
