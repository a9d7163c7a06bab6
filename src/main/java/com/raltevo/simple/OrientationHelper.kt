package com.raltevo.simple

import android.content.Context
import android.view.OrientationEventListener

/**
 * Passes the device's orientation, in degrees, to the callback while enabled.
 */
class OrientationHelper(context: Context, private val callback: (Int) -> Unit) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        callback(orientation)
    }
}
