package com.raltevo.simple

import android.os.MessageQueue

/**
 * Runs the task once when the queue first goes idle, then leaves the queue.
 */
class IdleHandlerWrapper(private val task: Runnable) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        task.run()
        return false
    }
}
