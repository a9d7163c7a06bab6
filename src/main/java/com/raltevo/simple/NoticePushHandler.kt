package com.raltevo.simple

import android.content.Intent
import com.tools.pay.PushMessageHandler
import com.tools.pay.entity.PushMessage
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class NoticePushHandler(val application: TranslateApplication) : PushMessageHandler {
    override fun onNewMessage(pushMessage: PushMessage) {
        // New messages need no handling here
    }

    override fun onNotificationClick(pushMessage: PushMessage) {
        application.startActivity(Intent(application, NoticeCenterActivity::class.java).apply {
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })

    }
}
