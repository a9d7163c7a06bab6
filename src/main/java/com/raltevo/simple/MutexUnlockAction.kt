package com.raltevo.simple

class MutexUnlockAction(val mutex: kotlinx.coroutines.sync.Mutex) : Function1<Throwable?, Unit> {
    /**
     * cause is ignored; mutex.unlock(null) runs alike on success, failure or cancellation.
     */
    override fun invoke(cause: Throwable?) {
        mutex.unlock(null)
    }
}
