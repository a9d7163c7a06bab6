package com.tools.pay

import com.tools.pay.entity.PushMessage

/** What the app does with the pay SDK's push messages (PayPush.pushMessageHandler). */
interface PushMessageHandler {
    fun onNewMessage(pushMessage: PushMessage)

    fun onNotificationClick(pushMessage: PushMessage)
}
