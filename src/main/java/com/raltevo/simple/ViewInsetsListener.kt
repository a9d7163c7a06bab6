package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.arch.core.util.Function
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * Window insets listener and CameraX callbacks, selected by kind.
 */
class ViewInsetsListener(@JvmField val target: Any, @JvmField val kind: Int) : OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The kind picks the branch; any kind other than 2 takes the status-bar-height branch.
        when (kind) {
            2 -> {
                val DEFAULT_CODE = CameraTranslationFragment.DEFAULT_CODE
                // A zero status bar inset falls back to 48dp, so the top card still clears the top
                // edge.
                val statusBarHeight = if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) DensityUtil.dpToPx(48f) else insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // 顶部内容适配状态栏
                (target as CameraTranslationFragment).binding?.topCard?.setPadding(0, statusBarHeight, 0, 0)
                // Insets are returned unconsumed, so other listeners still receive them.
                return insets
            }
            else -> {
                val STATE_IDLE = DocTransResultActivity.STATE_IDLE
                // 状态栏背景高度适配
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = insets.systemWindowInsetTop
                (target as View).layoutParams = layoutParams
                return insets
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Target must be a LiveDataObservable, or the cast throws.
        return LiveDataObservable.d(target as LiveDataObservable<Any?>, completer)
    }

    override fun apply(input: Any?): Any? {
        // Target must be a CameraController and input a ProcessCameraProvider.
        return CameraController.b(target as CameraController, input as ProcessCameraProvider)
    }
}
