/*
 * Single shared click handler with no state. When UserRepository.isVip() is true, it opens
 * VipStatusActivity with "red_packet". Otherwise it opens MultipleProductActivity, using the
 * clicked view's context.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity

/**
 * VIP状态点击监听器
 */
object VipClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        
        // 判断当前状态并跳转
        if (UserRepository.isVip()) {
            VipStatusActivity.start(context, "red_packet")
        } else {
            MultipleProductActivity.start(context)
        }
    }
}
