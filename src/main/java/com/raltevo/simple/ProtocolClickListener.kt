/*
 * Debounced click listener that opens a protocol page in the phone input fragment, using the URL
 * held in a shared reference.
 */
package com.raltevo.simple

import android.view.View
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

public class ProtocolClickListener(i: Int, private val frag: PlPhoneInputFrag, private val protocolUrlValue: Ref.ObjectRef<*>, private val protocolName: String) : DebouncedClickListener2(i) {
    override fun onClick(v: View) {
        try {
            // element is read at click time, so a later update to the URL is used; any exception,
            // including a failed cast, is ignored.
            frag.clickProtocol(protocolUrlValue.element as String, this.protocolName)
        } catch (e: Exception) {
        }
    }
}
