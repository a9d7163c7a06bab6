/*
 * Forwards events from an ASR WebSocket connection to the listener of the object reached through
 * the connection's callback. Connection failures and unrecognized error codes report onAsrError
 * and then call stop(). A close, or an END_MSG_MISSING code, reports onAsrStop, clears
 * isHasConnected and cancels both silence runnables. Recognized text restarts the silence-end and
 * sentence timers and is passed on through onAsrNext. Each of these ending paths first removes
 * this listener from webSocketClient, so later socket events no longer reach it.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.google.gson.Gson
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

class AsrSocketListener(val session: AsrConnection) : AsrListenerBase() {
    override fun onConnectFailed() {
        session.webSocketClient?.removeListener(this)
        val code = AsrResultCode.INTERNAL_CONNECT_FAILED
        // The cast requires session to be an AsrManagerConnection whose callback is an
        // AsrManager.a; any other type throws ClassCastException.
        val attachment = ((session as AsrManagerConnection).callback as AsrManager.a).`this$0`
        attachment.mAsrListener.onAsrError(code)
        attachment.stop()
    }

    override fun onClosed() {
        session.webSocketClient?.removeListener(this)
        val attachment = ((session as AsrManagerConnection).callback as AsrManager.a).`this$0`
        attachment.mAsrListener.onAsrStop()
        attachment.isHasConnected = false
        MainThreadHandler.removeCallbacks(attachment.silentStartRunnable)
        MainThreadHandler.removeCallbacks(attachment.silentEndRunnable)
    }

    override fun onMessage(data: String?) {
        // Null or empty frames are dropped before Gson parses anything.
        if (data.isNullOrEmpty()) return
        val gson = Gson()

        val myObj = gson.fromJson(data, AsrResult::class.java)
        myObj.lang = session.params.from

        if (myObj.errorCode == AsrResultCode.SUCCESS.code) {
            val attachment = ((session as AsrManagerConnection).callback as AsrManager.a).`this$0`
            if (!TextUtils.isEmpty(myObj.result!!.context)) {
                // Restart the silence and sentence timers whenever recognized text arrives.
                MainThreadHandler.removeCallbacks(attachment.silentStartRunnable)
                MainThreadHandler.removeCallbacks(attachment.silentEndRunnable)
                // postDelayed reads timeoutEnd and sentenceTimeout as milliseconds. Removing each
                // runnable before posting it keeps at most one pending copy.
                MainThreadHandler.postDelayed(attachment.silentEndRunnable, attachment.mAsrParams.timeoutEnd)
                MainThreadHandler.removeCallbacks(attachment.sentenceRunnable)
                MainThreadHandler.postDelayed(attachment.sentenceRunnable, attachment.mAsrParams.sentenceTimeout)
            }
            if (!TextUtils.isEmpty(myObj.result!!.context)) {
                // The second argument is the inverse of partial, so a result with partial=false is
                // reported as final (true).
                attachment.mAsrListener.onAsrNext(myObj, !myObj.result!!.partial!!)
            }
        } else if (myObj.errorCode == AsrResultCode.END_MSG_MISSING.code) {
            session.webSocketClient?.removeListener(this)
            val attachment = ((session as AsrManagerConnection).callback as AsrManager.a).`this$0`
            attachment.mAsrListener.onAsrStop()
            attachment.isHasConnected = false
            MainThreadHandler.removeCallbacks(attachment.silentStartRunnable)
            MainThreadHandler.removeCallbacks(attachment.silentEndRunnable)
        } else {
            session.webSocketClient?.removeListener(this)
            val code = AsrResultCode.getEnumByCode(myObj.errorCode)
            val attachment = ((session as AsrManagerConnection).callback as AsrManager.a).`this$0`
            attachment.mAsrListener.onAsrError(code)
            attachment.stop()
        }
    }
}
