package com.raltevo.simple

import androidx.activity.ComponentActivity
import com.alvolor.android.menu.module.camera.result.CameraResultEvent
import com.alvolor.android.menu.module.camera.result.CameraResultViewModel

/**
 * 延迟回调 Runnable：支持多种目标类型和操作类型。
 * kind 标识目标类型与操作：0 = ComponentActivity.invalidateMenu，其他 = 向相机结果 ViewModel 发送事件。
 */
internal class DeferredActionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The target's type must match kind, or the cast throws when run. Every kind except 0 is
        // treated as the camera result case.
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            else -> CameraResultEvent.ShowEmptyResultEvent().let { event ->
                (target as CameraResultViewModel).eventFlow.value = event
            }
        }
    }
}
