/*
 * Bottom-anchored dialog offering save, share and copy actions for a result, and it reports each
 * click to a listener set by the caller. onCreate picks the dialog style, and onCreateDialog
 * builds the window: content, click handlers, dim, bottom gravity, full-width sizing and
 * animation.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.alvolor.android.menu.R

class ResultDialogFragment : DialogFragment() {
    companion object

    /**
     * Null until the caller sets it, and while null the action clicks do nothing; each callback
     * receives this fragment.
     */
    var listener: ResultActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //点击监听消失
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_camera_result_export_layout)

        // The three export views are looked up in the content set just above, so setContentView
        // must come first.
        ClickUtils.click(500L, dialog.findViewById<FrameLayout>(R.id.export_save)) {
            listener?.onSave(this@ResultDialogFragment)
        }
        ClickUtils.click(500L, dialog.findViewById<FrameLayout>(R.id.export_share)) {
            listener?.onShare(this@ResultDialogFragment)
        }
        ClickUtils.click(500L, dialog.findViewById<FrameLayout>(R.id.export_copy)) {
            listener?.onCopy(this@ResultDialogFragment)
        }

        dialog.window?.setDimAmount(0.6f)

        //设置弹窗出现的位置
        dialog.window?.setGravity(Gravity.BOTTOM)
        //修改Statusbar的颜色
        dialog.window?.statusBarColor = 0//状态栏颜色
        //使用height等于WindowManager.LayoutParams.WRAP_CONTENT；width等于 WindowManager.LayoutParams.FILL_PARENT
        val params = dialog.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = params
        //修改出现的消失动画
        dialog.window?.setWindowAnimations(R.style.show_bottom_in_out)
        return dialog
    }

    interface ResultActionListener {
        fun onSave(dialog: ResultDialogFragment)
        fun onShare(dialog: ResultDialogFragment)
        fun onCopy(dialog: ResultDialogFragment)
    }
}
