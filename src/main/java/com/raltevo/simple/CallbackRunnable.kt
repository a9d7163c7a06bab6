/*
 * Defers one of four actions until run() is called, picking it by kind and casting target and
 * argument to the types that branch needs, so a mismatched pair throws ClassCastException when
 * run. Kinds 0 and 1 pass both values to static helpers, and kind 2 wraps the argument list in a
 * ShowRecentListEvent. Every other kind reports result 0 to the reporter's callback.
 */
package com.raltevo.simple

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.alvolor.android.menu.bean.Language

/**
 * Runs one of several deferred callbacks on the target, selected by kind.
 */
class CallbackRunnable(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                Camera2CameraControl.c(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<Any?>)
            }
            1 -> {
                FragmentStrictMode.b(target as String, argument as Violation)
            }
            2 -> {
                (target as EventViewModel).events.emit(UiEvent.ShowRecentListEvent(argument as List<Language>))
            }
            else -> {
                val reporter = target as ErrorReporter
                val error = argument as Exception
                error.message
                reporter.callback.onResult(0)
            }
        }
    }
}
