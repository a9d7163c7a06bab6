package com.raltevo.simple

class MutexUnlockAction(val mutex: kotlinx.coroutines.sync.a) : Function1<Throwable?, Unit> {
    /**
     * cause is ignored; mutex.b(null) runs alike on success, failure or cancellation.
     */
    override fun invoke(cause: Throwable?) {
        mutex.b(null)
    }
}
