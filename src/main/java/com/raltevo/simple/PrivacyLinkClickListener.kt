/*
 * Debounced click that opens a privacy link of the given type through the phone-login fragment.
 */
package com.raltevo.simple

import android.view.View
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class PrivacyLinkClickListener(
    intervalTime: Int,
    private val phoneFragment: PlPhoneInputFrag,
    private val privacyUrlRef: Ref.ObjectRef<String>,
    private val privacyType: String
) : DebouncedClickListener2(intervalTime) {
    override fun onClick(view: View) {
        try {
            // Reads element at click time, so later writes to the shared ref take effect.
            phoneFragment.clickPrivacy(privacyUrlRef.element, privacyType)
        } catch (_: Exception) {
        }
    }
}
