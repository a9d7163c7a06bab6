/*
 * Event value with an integer code and an optional payload of any type, which is null unless
 * given.
 */
package com.alvolor.android.menu.event

data class MsgAnyEvent(
    val code: Int,
    val any: Any?=null
)
