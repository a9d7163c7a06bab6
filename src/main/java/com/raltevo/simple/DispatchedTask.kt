/*
 * Runs one dispatched coroutine resumption as a task. run() takes the stored state from the
 * subclass and decides among failure, cancellation and success, then resumes the wrapped
 * continuation. Subclasses supply delegate and takeState, and getExceptionalResult treats a
 * FailureWrapper state as a failure. Thread-context elements are installed before the resume and
 * cleared afterwards. afterTask on the dispatcher runs on both the normal and the error path, and
 * presentError receives any error from either.
 */
package com.raltevo.simple

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

abstract class DispatchedTask<in T>(
    @JvmField
    var resumeMode: Int
) : InterruptThread() {
    abstract val delegate: Continuation<T>

    open fun onCancelled(takenState: Any?, cause: CancellationException) {}

    abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? FailureWrapper)?.cause

    final override fun run() {
        // The dispatcher is captured before the try so that the catch path can still call
        // afterTask.
        val taskContext = this.dispatcher
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = delegate as DispatchedContinuation<T>
            val continuation = dispatched.coroutine
            val context = continuation.context
            val oldValue = ProbeEffect.updateThreadContext(context, dispatched.countOrNull)
            // An undispatched completion is looked up only when thread elements were actually
            // installed.
            val undispatchedCompletion = if (oldValue !== ProbeEffect.NO_THREAD_ELEMENTS) {
                continuation.findUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only resume modes 1 and 2 look at the job for cancellation
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[CoroutineJob] else null
                // Cancellation takes precedence over a successful state: onCancelled receives the
                // state it was given, and the continuation resumes with the job's cancellation
                // exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancelled(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ProbeEffect.clearCoroutineContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            val afterResult = runCatching { taskContext.afterTask() }
            presentError(e, afterResult.exceptionOrNull())
            return
        }
        val afterResult = runCatching { taskContext.afterTask() }
        presentError(null, afterResult.exceptionOrNull())
    }

    /**
     * If both errors exist, finallyException is added as suppressed to originalException and only
     * that one is reported. If one exists, that one is reported. If neither exists, nothing is
     * reported.
     */
    fun presentError(originalException: Throwable?, finallyException: Throwable?) {
        if (originalException == null && finallyException == null) return
        if (originalException != null && finallyException != null) {
            originalException.addSuppressed(finallyException)
        }
        val cause = originalException ?: finallyException
        val errorMessage = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // cause!! cannot fail, because the early return leaves at least one of the two errors
        // non-null.
        handleCoroutineException(this.delegate.context, CompletionFailure(errorMessage, cause!!))
    }
}
