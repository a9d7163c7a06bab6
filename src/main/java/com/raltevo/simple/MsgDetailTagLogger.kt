/*
 * Ignores the Boolean it receives, null included; calling it has no effect.
 */
package com.raltevo.simple

/**
 * MsgDetailVM 的开关状态回调：不做任何处理。
 */
internal object MsgDetailTagLogger : (Boolean?) -> Unit {
    override fun invoke(isEnable: Boolean?) {
    }
}
