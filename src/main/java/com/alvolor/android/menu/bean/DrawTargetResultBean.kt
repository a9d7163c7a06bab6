/*
 * Pairs an integer degree value with a list of drawing content entries.
 */
package com.alvolor.android.menu.bean

data class DrawTargetResultBean(val degrees: Int, val list: List<DrawContentBean>)
