/*
 * Without arguments, errorCode is -1 and flowNumber is null, which marks a value that was never
 * filled in.
 */
package com.alvolor.android.menu.bean

data class DocTransBean(
    val errorCode: Int = -1,
    val flowNumber: String? = null
)
