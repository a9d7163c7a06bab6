/*
 * A centred progress dialog that cannot be cancelled, shown over a translucent style. onCreate
 * sets the style, and onCreateDialog builds and sizes the window and caches the text and Lottie
 * views. updateProgress writes through those cached views, so calls made before the dialog is
 * created do nothing, because both fields are still null.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.widget.FontTextview

class ProgressDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    var textView: FontTextview? = null
    var progressView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomTranslucentDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.document_download_dialog_layout)
        // With this listener attached, onKey below decides the outcome of every key event.
        dialog.setOnKeyListener(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setDimAmount(0.6f)
        dialog.window?.setGravity(Gravity.CENTER)
        // With MATCH_PARENT width, this padding leaves a 40dp margin on each side of the content.
        val padding = DensityUtil.dpToPx(40f)
        dialog.window?.decorView?.setPadding(padding, 0, padding, 0)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
        // Either lookup can return null if the layout lacks the ID, and updateProgress then skips
        // that view.
        textView = dialog.findViewById(R.id.pb_tv)
        progressView = dialog.findViewById(R.id.pb_iv)
        return dialog
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes every key, including Back, so together with setCancelable(false)
        // only code can dismiss the dialog.
        return true
    }

    fun updateProgress(progress: Int) {
        textView?.text = progress.toString()
        // Progress is taken as a percentage: 50 shows "50" and sets the animation to 0.5.
        progressView?.progress = (progress / 100.0).toFloat()
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
