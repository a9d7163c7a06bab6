/*
 * Shows a full-width dialog with auto-subscription info text whose line height is forced to 24dp;
 * back and outside touches do not close it, so its button's dismiss() is the way out. show() skips
 * display when the owning Activity is finishing or destroyed.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.alvolor.android.menu.R

class AutoSubscribeDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化布局
        setContentView(R.layout.dialog_auto_sub_info_layout)
        // 设置窗口属性
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.decorView?.setPadding(0, ScreenUtils.dp2px(30f), 0, ScreenUtils.dp2px(30f))

        // **核心代码：强制 Dialog 窗口填满屏幕宽度**
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val infoTextView = findViewById<TextView>(R.id.auto_sub_info_tv)
        // API 28 added setLineHeight. Older versions emulate it by adding the gap between
        // dp2px(24f) and the font's integer line spacing, so if dp2px(24f) is 72 and the spacing
        // is 57, 15px is added per line.
        if (Build.VERSION.SDK_INT >= 28) {
            infoTextView.lineHeight = ScreenUtils.dp2px(24f)
        } else {
            try {
                val fmtI = infoTextView.paint.getFontMetricsInt(null)
                val deltaPx = ScreenUtils.dp2px(24f) - fmtI
                infoTextView.setLineSpacing(deltaPx.toFloat(), 1f)
            } catch (_: Throwable) {}
        }

        ClickUtils.click(500L, findViewById<View>(R.id.auto_sub_info_dialog_bt)) {
            dismiss()
        }

    }

    override fun show() {
        val ctx = context
        if (ctx is Activity) {
            if (ctx.isFinishing || ctx.isDestroyed) return
        }
        // BadTokenException is swallowed so that a show after the window token is gone does
        // nothing instead of crashing.
        try {
            super.show()
        } catch (_: WindowManager.BadTokenException) {
        }
    }

}
