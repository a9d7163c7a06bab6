/*
 * Immutable holder that pairs a nullable list of Language entries with an integer state.
 */
package com.alvolor.android.menu.dialog.language

import androidx.annotation.Keep
import com.alvolor.android.menu.bean.Language

@Keep
data class SearchData(
    val list: List<Language>?,
    val state: Int
)
