package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

/**
 * Tells that a permission was refused and offers the settings page (confirm) or leaving (cancel);
 * the listener decides what each does.
 */
class PermissionDialog(context: Context) : Dialog(context) {

    interface Listener {
        fun onFinishAndDismiss()
        fun dismissFragment()
    }

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_custom_layout)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.permission_confirm).setOnClickListener {
            dismiss()
            listener?.onFinishAndDismiss()
        }
        findViewById<TextView>(R.id.permission_cancel).setOnClickListener {
            dismiss()
            listener?.dismissFragment()
        }
    }

    fun setTitleText(text: String) {
        findViewById<TextView>(R.id.permission_title).text = text
    }

    fun setInfoText(text: String) {
        findViewById<TextView>(R.id.permission_info).text = text
    }
}
