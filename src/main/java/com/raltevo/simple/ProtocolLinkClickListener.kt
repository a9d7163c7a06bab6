/*
 * Opens the phone-login protocol page in a web screen when clicked, titled with the text held in
 * the shared reference.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.jywell.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class ProtocolLinkClickListener(
    i: Int,
    private val dialog: LoginWarnDialog,
    private val textRef: Ref.ObjectRef<String>
) : DebouncedClickListener2(i) {
    override fun onClick(view: View) {
        // Read at click time, so a value set on the reference after construction is used.
        val title = textRef.element
        val bundle = Bundle().apply {
            putString("url", PhoneLoginHelper.mProtocolParams.protocolUrl)
            putString("title", title)
        }
        dialog.context.startPhoneLoginWeb(bundle)
    }
}
