package com.raltevo.simple

import android.widget.Toast

/**
 * Short toasts over the application context; an empty text (e.g. the home view model's first
 * state) shows none.
 */
object NonEmptyToastUtil {
    @JvmStatic
    fun show(resId: Int) {
        showText(AppContext.getString(resId))
    }

    @JvmStatic
    fun showText(text: CharSequence) {
        if (text.isEmpty()) return
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show()
    }
}
