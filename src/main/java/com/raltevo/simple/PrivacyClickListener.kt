/*
 * Debounced click handler that sends the phone value and privacy name to clickPrivacy and swallows
 * any exception it throws.
 */
package com.raltevo.simple

import android.view.View
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref

class PrivacyClickListener(
    i: Int,
    private val frag: PlNoSmsFrag,
    private val phoneRef: Ref.ObjectRef<String>,
    private val privacyName: String
) : DebouncedClickListener2(i) {

    override fun onClick(v: View) {
        try {
            // The ref is read at click time, so the latest phone value is used.
            frag.clickPrivacy(phoneRef.element as String, privacyName)
        } catch (ignored: Exception) {
            // ignore
        }
    }
}
