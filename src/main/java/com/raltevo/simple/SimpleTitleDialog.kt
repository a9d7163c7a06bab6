/*
 * Confirm-or-cancel dialog with a single title line, shown through an activity's fragment manager.
 * A title set before the view exists is kept and applied in onCreateView. After that, setTitle
 * also updates the live TextView. Cancel dismisses the dialog, while confirm only forwards the
 * click to clickListener.
 */
package com.raltevo.simple

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alvolor.android.menu.R

class SimpleTitleDialog : DialogFragment() {

    var clickListener: View.OnClickListener? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private val cancelable = true
    private var title: CharSequence? = null
    var titleView: TextView? = null

    /**
     * Safe to call before or after show, since the stored title covers the case where titleView is
     * still null.
     */
    fun setTitle(title: String) {
        this.title = title
        titleView?.text = title
    }

    fun showIn(activity: BaseBindingActivity<*>) {
        show(activity.supportFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.layout_simple_title_dialog, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This later call overrides the false above, so with cancelable true an outside tap does
        // dismiss.
        dialog?.setCanceledOnTouchOutside(cancelable)
        titleView = root.findViewById(R.id.tv_title)
        // An empty or unset title leaves the layout's default text.
        if (!title.isNullOrEmpty()) {
            titleView?.text = title
        }

        root.findViewById<TextView?>(R.id.tvCancelSimple)?.setOnClickListener {
            dismiss()
        }

        // Confirm does not dismiss, so clickListener must call dismiss itself if needed.
        root.findViewById<TextView?>(R.id.tvConfirm)?.setOnClickListener {
            clickListener?.onClick(it)
        }
        return root
    }


}
