/*
 * Pairs a position with an optional VoiceTransBean; the defaults are -1 and null.
 */
package com.alvolor.android.menu.module.voice

import androidx.annotation.Keep
import com.alvolor.android.menu.database.bean.VoiceTransBean

@Keep
data class CurrentPlayBean(
    var pos: Int = -1,
    val data:VoiceTransBean?=null
)
