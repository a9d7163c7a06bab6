/*
 * Callback that copies a contact bean's phone into the notice activity's selectedMsgId and its
 * remark into searchKeyword; null changes nothing, and a non-bean argument throws
 * ClassCastException.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class ContactInfoHandler(
    private val activity: NoticeCenterActivity
) : (Any?) -> Unit {
    override fun invoke(info: Any?) {
        val contactInfo = info as ContactUsInfoBean?
        contactInfo?.let {
            activity.selectedMsgId = it.phone
            activity.searchKeyword = it.remark
        }
    }
}
