/*
 * Base dialog that skips show when its context is a finishing or destroyed Activity, and that
 * swallows BadTokenException thrown by super.show.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager

abstract class SafeDialog(val ctx: Context, theme: Int) : Dialog(ctx, theme) {

    override fun show() {
        if (ctx is Activity) {
            if (ctx.isFinishing || ctx.isDestroyed) return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 宿主页面已失效时不再显示
        }
    }
}
