/*
 * Supplies the device's Android release string each time it is invoked.
 */
package com.raltevo.simple

import android.os.Build

object AndroidReleaseProvider : Function0<Any> {

    override fun invoke(): Any {
        return Build.VERSION.RELEASE
    }
}
