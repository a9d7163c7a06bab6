/*
 * Both overloads show a short toast on the application-wide context.
 */
package com.raltevo.simple

import android.widget.Toast

/**
 * Short toasts over the application context.
 */
object ToastUtil {
    @JvmStatic
    fun show(resId: Int) {
        // The resource id is turned into text first through AppContext.getString.
        Toast.makeText(AppContext.getContext(), AppContext.getString(resId), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show()
    }
}
