/*
 * Request body whose only field is the openId string for the read-all notice request.
 */
package com.alvolor.android.menu.bean

data class UpdateNoticeReadAllRequestBody(
    val openId: String
)
