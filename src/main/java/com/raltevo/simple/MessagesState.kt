package com.raltevo.simple

import com.tools.pay.entity.PushMessage

/**
 * What the notice centre shows: the loaded messages (noMore once the last page came), an empty
 * list, or a failed first load. Plain classes, so each new state reaches the collector.
 */
sealed class MessagesState(val messages: List<PushMessage>) {
    class Content(messages: List<PushMessage>, val noMore: Boolean) : MessagesState(messages)
    class Error(messages: List<PushMessage>) : MessagesState(messages)
    class Empty(messages: List<PushMessage>) : MessagesState(messages)
}
