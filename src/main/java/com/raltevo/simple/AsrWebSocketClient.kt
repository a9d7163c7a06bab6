/*
 * Keeps one OkHttp web socket to a speech-recognition URL and tracks it in an integer state.
 * connect opens the socket through socketListener, guarded by lock, and posts timeoutTask on the
 * main thread. When there is no network, scheduleReconnect posts reconnectTask after a growing
 * delay. From the fifth retry it tells every listener the connection failed. sendMessage writes
 * only while the state is 1, and listener callbacks are posted through MainThreadHandler.
 */
package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager
import com.youdao.ydasr.AsrParams
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

class AsrWebSocketClient(context: Context, var url: String, val params: AsrParams?) {

    var listeners: ArrayList<AsrListenerBase>? = null

    var client: OkHttpClient? = null
    var request: Request? = null
    var webSocket: WebSocket? = null
    var closed = false
    var retryCount = 0
    var connecting = false

    // Held while the web socket is being opened; acquired interruptibly
    val lock = ReentrantLock()

    /**
     * A weak reference, so this client does not keep the context alive; once it is cleared,
     * connect only reports failure.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)

    // -1 idle, 0 opening, 1 open, 2 waiting to reconnect
    var state = -1

    val reconnectTask = ReconnectTask(this)

    val socketListener = AsrSocketListener(this)

    val timeoutTask = ConnectTimeoutTask(this)

    /**
     * Messages are dropped silently unless the state is 1. Any non-String value must be a
     * ByteString, or the cast throws ClassCastException.
     */
    fun sendMessage(obj: Any?) {
        if (webSocket != null && state == 1) {
            if (obj is String) {
                webSocket!!.send(obj)
            } else {
                webSocket!!.send(obj as ByteString)
            }
        }
    }

    fun removeListener(listener: AsrListenerBase?) {
        if (listeners == null) {
            return
        }
        listeners!!.remove(listener)
        // An emptied list is set back to null, so the notify loops skip it.
        if (listeners!!.isEmpty()) {
            listeners = null
        }
    }

    @Synchronized
    fun connect() {
        val context2 = contextRef.get()
        if (context2 == null) {
            // Without a context the state returns to idle and onConnectFailed is posted to each
            // listener.
            state = -1
            MainThreadHandler.post {
                if (listeners != null) {
                    for (listener in listeners!!) {
                        listener.onConnectFailed()
                    }
                }
            }
            return
        }
        val connectivityManager =
            context2.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no connected network, no socket is opened; a delayed retry is scheduled instead.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            scheduleReconnect()
            return
        }
        // A call while opening or open is ignored; only the idle or waiting states go on.
        if (state == 0 || state == 1) {
            return
        }
        state = 0
        connecting = false
        if (client == null) {
            client = OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .build()
        }
        request = Request.Builder()
            .url(url)
            .build()
        // Any pending or running calls on the shared dispatcher are cancelled before the new
        // socket is requested.
        client!!.dispatcher.cancelAll()
        try {
            lock.lockInterruptibly()
            try {
                client!!.newWebSocket(request!!, socketListener)
            } finally {
                lock.unlock()
            }
        } catch (unused: Throwable) {
        }
        // The timeout is 10000 ms when there are no params.
        MainThreadHandler.postDelayed(
            timeoutTask,
            if (params == null) 10000L else params.connectTimeout
        )
    }

    fun scheduleReconnect() {
        if (closed) {
            return
        }
        state = 2
        // retryCount is never reset in the code shown. The fifth call takes the failure branch and
        // so does every later call.
        retryCount++
        if (retryCount >= 5) {
            MainThreadHandler.post {
                if (listeners != null) {
                    for (listener in listeners!!) {
                        val context2 = contextRef.get()
                        if (context2 != null) {
                            val connectivityManager =
                                context2.getSystemService("connectivity") as ConnectivityManager
                            val activeNetworkInfo = connectivityManager.activeNetworkInfo
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                                listener.onConnectFailed()
                                continue
                            }
                        }
                        listener.onConnectFailed()
                    }
                }
            }
        } else {
            // The delay grows by 500 ms per attempt, so retries 1 to 4 wait 500, 1000, 1500 and
            // 2000 ms.
            var retryDelay = (retryCount * 500).toLong()
            if (retryDelay > 10000) {
                retryDelay = 10000
            }
            MainThreadHandler.postDelayed(reconnectTask, retryDelay)
        }
    }
}
