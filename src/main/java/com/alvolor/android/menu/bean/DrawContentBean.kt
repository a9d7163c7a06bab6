/*
 * Wraps a single non-null string, giving value equality through the data class.
 */
package com.alvolor.android.menu.bean

data class DrawContentBean(
    val contentLine: String
)
