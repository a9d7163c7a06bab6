/*
 * Dialog that shows a phone number and an online-time text and is closed by clicking the third
 * text view. onCreate inflates and binds the layout, and show() avoids showing over a dead
 * activity.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import android.view.WindowManager
import com.alvolor.android.menu.R

class OnlineServiceDialog(
    context: Context,
    val phone: String,
    val onlineTime: String
) : Dialog(context, R.style.CustomDialog) {
    var binding: DialogOnlineCustomLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var root: View? = layoutInflater.inflate(R.layout.dialog_online_custom_layout, null)
        binding = DataBindingUtil.bind(root!!)
        // The content view is the binding's root when binding succeeded, and otherwise the raw
        // inflated view.
        binding?.let {
            root = it.root
        }
        setContentView(root!!)

        binding?.firstText?.text = phone

        binding?.secondText?.text = onlineTime

        binding?.thirdText?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button) {
                dismiss()
            }
        }
    }

    override fun show() {
        val activity = context as? Activity
        if (activity != null) {
            // Showing over a finishing or destroyed activity is skipped; a context that isn't an
            // activity goes straight to super.show().
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (b: WindowManager.BadTokenException) {
            // The host window is no longer valid, so the dialog is not shown
        }
    }
}
