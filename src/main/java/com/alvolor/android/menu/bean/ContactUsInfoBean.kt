/*
 * Immutable pair of non-null strings, compared by value as a data class.
 */
package com.alvolor.android.menu.bean

data class ContactUsInfoBean(
    val phone: String,
    val remark: String
)
