/*
 * Immutable value holder for four non-null strings, with data-class equality and copy.
 */
package com.alvolor.android.menu.bean

data class BindPushRequestBody(
    val deviceToken: String,
    val os: String,
    val openId: String,
    val debug: String
)
