/*
 * Runs one UI task chosen by taskId and casts target to what that task needs. Id 0 refreshes a
 * toolbar menu, 4 opens a purchase or VIP-status screen from the main activity, and 5 advances a
 * document fragment's progress bar. Any other id starts a conversion step through TaskManager.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity

/**
 * Runs one of several UI tasks on the target, selected by taskId.
 */
class UiTaskRunnable(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                (target as Toolbar).invalidateMenu()
            }
            // VIP users get the status screen tagged with source splash. Others get the product
            // screen, with FLAG_ACTIVITY_NEW_TASK added only when the context is not an Activity.
            4 -> {
                val context: Context = target as MainActivity
                val showed = MainActivity.homeRedPacketShown
                if (UserRepository.isVip()) {
                    if (context != null) {
                        Intent(context, VipStatusActivity::class.java).run {
                            putExtra("fromSource", "splash")
                            context.startActivity(this)
                        }
                    }
                } else {
                    val intent = Intent(context, MultipleProductActivity::class.java)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
            5 -> {
                val currentProgress = (target as DocumentTransFragment).binding?.progressBar?.progress ?: 0
                val increment = (5..10).random()
                // Progress grows by a random 5 to 10 but stops at 80, so 75 plus 8 gives 80. With
                // no binding it reads 0 and the write is skipped.
                val newProgress = minOf(currentProgress + increment, 80) // 最大80%
                target.binding?.progressBar?.progress = newProgress
            }
            else -> {
                target as TaskManager
                TaskManager.initBDConvert()
            }
        }
    }
}
