/*
 * Defaults to 0 for both ints and an empty string for each of the four string fields. Those fields
 * stay nullable, so an explicit null is still accepted.
 */
package com.alvolor.android.menu.bean

data class DocTransQueryBean(
    val errorCode: Int = 0,
    val status: Int = 0,
    val filename: String? = "",
    val originalPreUrl: String? = "",
    val translatedPreUrl: String? = "",
    val translatedFile: String? = "",
)
