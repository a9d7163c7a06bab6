/*
 * A modal permission dialog. onCreate sets the layout, fixes both button labels and wires each
 * button to dismiss, then call its listener method. Title and message are filled in afterwards
 * through setTitleText and setInfoText.
 */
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
        // Only outside touches are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.confirm_button).setText(R.string.permission_go_settings)
        findViewById<TextView>(R.id.cancel_button).setText(R.string.permission_cancel)
        findViewById<TextView>(R.id.confirm_button).setOnClickListener {
            // Dismisses first, then calls the listener; with no listener set, the button only
            // closes the dialog.
            dismiss()
            listener?.onFinishAndDismiss()
        }
        findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
            listener?.dismissFragment()
        }
    }

    /**
     * Call only after show(). Before onCreate sets the content, findViewById finds nothing and
     * this line throws.
     */
    fun setTitleText(text: String) {
        findViewById<TextView>(R.id.title_text).text = text
    }

    fun setInfoText(text: String) {
        findViewById<TextView>(R.id.message_text).text = text
    }
}
