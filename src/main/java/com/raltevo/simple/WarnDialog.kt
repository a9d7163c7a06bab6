/*
 * Shows a warning dialog that cannot be cancelled by back or outside touches, so the secondary
 * text is the way to dismiss it. The show() override guards against activities that are finishing
 * or destroyed.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

class WarnDialog(context: Context) : Dialog(context, com.base.base.R.style.BaseDialog) {

    var binding: DualTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_warn_layout, null)
        // If binding yields null, the raw inflated view is shown and no dismiss listener gets
        // attached.
        binding = DataBindingUtil.bind(view)
        setContentView(binding?.root ?: view)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding?.secondaryText?.setOnClickListener { dismiss() }
    }

    override fun show() {
        val currentContext = context
        if (currentContext is Activity) {
            // Showing over a finishing or destroyed activity would fail on its dead window, so the
            // call returns without showing.
            if (currentContext.isFinishing || currentContext.isDestroyed) {
                return
            }
        }
        // BadTokenException is still caught for any case the checks miss, and the dialog is then
        // left unshown.
        try {
            super.show()
        } catch (_: WindowManager.BadTokenException) {
            // Ignore
        }
    }
}
