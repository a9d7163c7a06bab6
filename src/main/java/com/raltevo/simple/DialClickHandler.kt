/*
 * Click handler that opens the dialer prefilled with the host dialog's phone number and ignores
 * any exception from building or starting the intent.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.view.View

class DialClickHandler(private val host: OnlineServiceDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val phone = host.phone
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            host.context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }
}
