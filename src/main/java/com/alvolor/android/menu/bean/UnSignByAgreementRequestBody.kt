/*
 * Request body holding an unSignChannel code and an agreementNo string.
 */
package com.alvolor.android.menu.bean

data class UnSignByAgreementRequestBody(
    val unSignChannel: Int,
    val agreementNo : String,
)
