package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

/**
 * A dialog shown in the middle of the screen over a dimmed background; subclasses set the content.
 */
open class BaseCenterDialog(context: Context) : Dialog(context, R.style.BaseDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
    }
}
