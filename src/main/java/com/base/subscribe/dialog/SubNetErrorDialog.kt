package com.base.subscribe.dialog

import android.app.AlertDialog
import android.content.Context
import com.base.subscribe.R

/**
 * Tells that the products could not be loaded; closing it hands on to onClose.
 */
class SubNetErrorDialog(context: Context, private val onClose: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.string_network_error))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> dismiss() }
        setOnDismissListener { onClose() }
    }
}
