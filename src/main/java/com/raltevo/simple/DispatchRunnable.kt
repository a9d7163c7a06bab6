/*
 * Runnable that casts target to the class matching type and acts on it: back press on a dialog,
 * deselecting tab 3 in the main activity, dismissing a popup, or, for any other type, marking
 * splash loading done and trying to enter the main screen.
 */
package com.raltevo.simple

import android.widget.PopupWindow
import androidx.activity.ComponentDialog
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.splash.SplashActivity

class DispatchRunnable(
    private val target: Any,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val dialog = target as ComponentDialog
                dialog.onBackPressed()
            }
            1 -> {
                val activity = target as MainActivity
                val id = MainActivity.homeRedPacketShown
                activity.setTab3Selected(false)
            }
            2 -> {
                val menu = target as PopupWindow
                menu.dismiss()
            }
            else -> {
                val activity = target as SplashActivity
                val flag = SplashActivity.ZERO_FLAG
                // All three flags are set before tryEnterMain so it sees them already true.
                activity.initDone = true
                activity.configReady = true
                activity.dataReady = true
                activity.tryEnterMain()
            }
        }
    }
}
