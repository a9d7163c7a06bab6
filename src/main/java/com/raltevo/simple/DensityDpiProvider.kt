/*
 * Returns the system screen density in dpi as decimal text, such as "480", on each call.
 */
package com.raltevo.simple

import android.content.res.Resources

object DensityDpiProvider : Function0<String> {
    override fun invoke(): String {
        return (Resources.getSystem().displayMetrics.densityDpi).toString()
    }
}
