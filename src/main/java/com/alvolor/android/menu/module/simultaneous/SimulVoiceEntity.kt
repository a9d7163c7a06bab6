/*
 * Holds a source text, a destination text and a selection flag, kept by @Keep through code
 * shrinking.
 */
package com.alvolor.android.menu.module.simultaneous

import androidx.annotation.Keep

@Keep
data class SimulVoiceEntity(
    var srcContent: String?,
    var dstContent: String?,
    var isSelect: Boolean = false
)
