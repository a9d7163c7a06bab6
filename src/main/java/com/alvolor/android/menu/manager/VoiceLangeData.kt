/*
 * Immutable holder of three strings, kept intact by @Keep during shrinking.
 */
package com.alvolor.android.menu.manager

import androidx.annotation.Keep

@Keep
data class VoiceLangeData(val YDCode:String, val emptyContent:String, val bottomLangStr:String)
