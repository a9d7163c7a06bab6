package com.raltevo.simple

import android.widget.Toast

/**
 * Short toasts over the application context, so any screen or callback can show one.
 */
object ToastUtil {
    @JvmStatic
    fun show(text: CharSequence?) {
        Toast.makeText(AppContextHolder2.context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(resId: Int) {
        show(AppContextHolder2.getString(resId))
    }
}
