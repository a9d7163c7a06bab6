package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity

/**
 * The red packet's close button: the packet goes and is not offered again on this home screen.
 */
class VipPurchaseClickListener(
    private val main: MainBinding2,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.redPacketPlayed = true
        main.redPacketBinding.root.visibility = View.GONE
    }
}
