/*
 * Holds one translation pair with source and destination codes and texts, plus mutable playing and
 * side flags.
 */
package com.alvolor.android.menu.module.voice

import androidx.annotation.Keep

@Keep
data class VoiceTransData(
    val srcCode: String,
    val dstCode: String,
    val srcContent:String,
    val dstContent:String,


    var isPlaying: Boolean = false,
    var isLeft: Boolean = true,
    val date: Long = 0
)
