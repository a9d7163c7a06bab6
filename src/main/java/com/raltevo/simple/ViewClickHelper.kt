package com.raltevo.simple

import android.view.View

object ViewClickHelper {
    fun bindClick(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }
}
