/*
 * LiveData Observer that forwards each changed value, possibly null, to callback whichever branch
 * value it was built with.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer

class SwitchingObserver(
    private val branch: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                callback(value)
            }

            else -> {
                callback(value)
            }
        }
    }
}
