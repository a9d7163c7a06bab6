/*
 * For each registered listener, closes that listener's session and resets the client URL to the
 * session's mUrl. It then calls reconnect() once on the client.
 */
package com.raltevo.simple

import com.youdao.ydasr.AsrManager

class ReconnectRunnable(private val session: AsrWebSocketClient) : Runnable {

    override fun run() {
        session.listeners?.let {
            for (listener in it) {
                // Every listener must be an AsrSocketListener; any other type throws
                // ClassCastException.
                val suppressed = listener as AsrSocketListener
                suppressed.session.close()
                suppressed.session.webSocketClient?.url = suppressed.session.mUrl
                val attachment = ((suppressed.session as AsrManagerConnection).callback as AsrManager.a).`this$0`
                // Because of mHasReconnect, onAsrReconnecting fires only on the first reconnect,
                // and later runs just keep the flag set.
                if (!attachment.mHasReconnect) {
                    attachment.mAsrListener.onAsrReconnecting()
                    attachment.isHasConnected = true
                }
                attachment.mHasReconnect = true
            }
        }
        session.reconnect()
    }
}
