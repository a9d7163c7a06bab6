/*
 * Copies a non-null contact record's phone and remark into the settings fragment's phoneNumber and
 * onlineTime; a null record leaves the fragment untouched.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.module.setting.SettingFragment

class ContactInfoCallback(
    private val fragment: SettingFragment
) : (ContactUsInfoBean?) -> Unit {
    
    override fun invoke(contactInfo: ContactUsInfoBean?) {
        contactInfo?.toString()
        
        contactInfo?.let {
            fragment.phoneNumber = it.phone
            fragment.onlineTime = it.remark
        }
    }
}
