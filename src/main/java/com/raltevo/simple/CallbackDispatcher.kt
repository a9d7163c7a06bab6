/*
 * Serves as one shared callback object for activity results and window insets, with the
 * constructor's type choosing the behaviour. Picked image Uris are added to a
 * ComplaintsReportActivity's list, up to three. The top system-window inset becomes either a
 * height or a top margin on the target view.
 */
package com.raltevo.simple

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

class CallbackDispatcher(val target: Any, private val type: Int) : ActivityResultCallback<Any>, OnApplyWindowInsetsListener, KeyboardUtils.KeyboardListener {

    override fun onActivityResult(result: Any) {
        // Every type treats the result as a picked image Uri.
        when(type) {
            else -> {
                val result = result as Uri?
                val activity = target as ComplaintsReportActivity
                // A null or empty Uri is ignored, and with three images already selected a fourth
                // pick is dropped, so the list never grows past three.
                if (result != null && result.toString().isNotEmpty() && activity.selectedImages.size < 3) {
                    activity.selectedImages.add(result)
                    activity.refreshImagePreviews()
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(type) {
            // Type 1 sizes the target as a spacer exactly as tall as the top inset; other types
            // push a ConstraintLayout down by the same amount.
            1 -> {
                val view = target as View
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                view.setLayoutParams(params)
            }
            else -> {
                val view = target as ConstraintLayout
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.systemWindowInsetTop
                view.setLayoutParams(params)
            }
        }
        // The insets are returned unchanged rather than consumed.
        return insets
    }

}
