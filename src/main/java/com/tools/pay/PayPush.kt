package com.tools.pay

/**
 * The pay SDK's push side: whether the user lets its notices show (the about screen's switch).
 */
object PayPush {
    @Volatile
    var notificationOpen: Boolean = true

    fun setNotificationSwitch(isOpen: Boolean) {
        notificationOpen = isOpen
    }
}
