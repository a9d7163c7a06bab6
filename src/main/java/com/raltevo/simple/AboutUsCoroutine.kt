/*
 * Reruns the user info load each time the about screen reaches the resumed state, and cancels that
 * load when the screen drops below resumed.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.setting.AboutUsActivity

/**
 * 作用：`repeatOnLifecycle(Lifecycle.State.RESUMED) { ... }` 内协程。
 */
class AboutUsCoroutine(private val activity: AboutUsActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LoadUserInfoCoroutine(activity).run()
        }
    }
}
