package com.tools.pay

import com.alvolor.android.menu.bean.NoticeCountBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tools.pay.entity.PushMessage

/**
 * The pay SDK's push side: whether the user lets its notices show (the about screen's switch),
 * the notice list and its unread count on the server, and the app's handler for messages.
 */
object PayPush {
    @Volatile
    var notificationOpen: Boolean = true

    /** Set by the app at start; gets new messages and taps on their notifications. */
    var pushMessageHandler: PushMessageHandler? = null

    fun setNotificationSwitch(isOpen: Boolean) {
        notificationOpen = isOpen
    }

    /** One page (1-based) of the signed-in user's messages, newest first. */
    suspend fun getMessageList(page: Int, pageSize: Int): List<PushMessage> {
        val data = PaySdk.get("/api/notice/list?page=$page&pageSize=$pageSize")?.asJsonObject?.getAsJsonArray("data")
        return data?.map { it.asJsonObject.toMessage() } ?: emptyList()
    }

    /** How many messages are unread. */
    suspend fun getUnreadCount(): Int =
        Gson().fromJson(PaySdk.get("/api/notice/unread_count"), NoticeCountBean::class.java).unread

    /** Marks one message read on the server; returns the unread count left. */
    suspend fun markRead(message: PushMessage): Int {
        val result = PaySdk.post("/api/notice/read", JsonObject().apply { addProperty("id", message.id) })
        message.isRead = true
        return Gson().fromJson(result, NoticeCountBean::class.java).unread
    }

    /** A notification of the SDK was tapped. */
    fun onNotificationClick(message: PushMessage) {
        pushMessageHandler?.onNotificationClick(message)
    }

    private fun JsonObject.toMessage() = PushMessage(
        get("id").asString, get("title").asString, get("msg").asString, get("msgType").asString,
        get("noticeTime").asString, get("isRead").asInt == 1
    )
}
