package com.raltevo.simple

import android.widget.Toast

/**
 * Short toasts over the application context.
 */
object ToastUtils2 {
    @JvmStatic
    fun show(resId: Int) {
        showText(AppContextHolder2.getString(resId))
    }

    @JvmStatic
    fun showText(text: CharSequence) {
        Toast.makeText(AppContextHolder2.getContext(), text, Toast.LENGTH_SHORT).show()
    }
}
