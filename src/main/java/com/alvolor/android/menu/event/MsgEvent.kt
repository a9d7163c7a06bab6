/*
 * Event value that pairs an integer code with an account string, which is empty by default.
 */
package com.alvolor.android.menu.event

data class MsgEvent(
    val code: Int,
    val account: String = ""
)
