/*
 * Coroutine completion object that is also a cancellable job. The body's Result enters resumeWith,
 * is turned into a state, merged by mergeCoroutineResult, and completed unless children are still
 * running; onCompletionInternal then routes it to the onSuccess or onCancelled hook. The parent
 * job is attached in init from the incoming context, and start launches a block with this object
 * as its completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.startCoroutine

public abstract class ContinuationBase<T>(
    context: CoroutineContext,
    active: Boolean
) : CancellableJob(active), Continuation<T>, CoroutineScope {

    public final override val context: CoroutineContext

    /**
     * The parent is read from the constructor's context before this object is added to it, so the
     * lookup cannot find this object itself.
     */
    init {
        initParentJob(context[LaunchedJob])
        this.context = context + this
    }

    @Suppress("UNCHECKED_CAST")
    final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // Failures become CompletionFailure(false, cause), and a success is passed on as its raw
        // value.
        val state = if (exception != null) CompletionFailure(false, exception) else result.getOrNull()
        val finalState = mergeCoroutineResult(state)
        // The waiting-children marker means completion is deferred, so completeWith must not run
        // now.
        if (finalState === CoroutineUtils.completingWaitingChildren) return
        completeWith(finalState)
    }

    final override val coroutineContext: CoroutineContext
        get() = context;

    override val isActive: Boolean
        get() = super.isActive

    final override fun nameString(): String {
        return "${this.javaClass.simpleName} was cancelled"
    }

    override fun debugName(): String {
        return super.debugName()
    }

    open fun completeWith(state: Any?) {
        complete(state)
    }

    final override fun handleJobException(exception: WrappedRuntimeException) {
        context.handleCoroutineException(exception)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionInternal(proposal: Any?) {
        // Any state that is not a CompletionFailure is cast to T unchecked, including null.
        if (proposal is CompletionFailure) {
            onCancelled(proposal.wasHandled, proposal.cause)
        } else {
            onSuccess(proposal as T)
        }
    }

    open fun onSuccess(value: T) {
    }

    open fun onCancelled(handled: Boolean, cause: Throwable) {
    }

    /**
     * Mode 1 starts the block cancellably and 3 starts it normally. Mode 4 runs the block at once
     * on the calling thread with the thread context installed. Unlisted modes throw
     * NoWhenBranchMatchedException.
     */
    fun <R : ContinuationBase<*>> start(startMode: Int, r: R, block: suspend R.() -> T) {
        when (startMode) {
            0 -> {
                throw NullPointerException()
            }

            1 -> block.startCoroutineCancellable(r, this)
            2 -> {
            }

            3 -> block.startCoroutine(r, this)

            4 -> {
                val completion = probeCoroutineCreated(this)
                val startedValue = try {
                    val oldValue = updateThreadContext(context, null)
                    try {
                        // The returned result of startCoroutineUninterceptedOrReturn is either a result value of type T,
                        // or a token that coroutine has suspended.
                        block.startCoroutineUninterceptedOrReturn(r, completion)
                    } finally {
                        // This is restored in finally so a throwing block cannot leave this
                        // context on the thread.
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // Manually resume the coroutine with caught exception in the case of an exception.
                    completion.resumeWith(Result.failure(e))
                    return
                }
                // If startCoroutineUninterceptedOrReturn did not suspend, then we can return the result value
                // right away.
                if (startedValue !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resumeWith(Result.success(startedValue as T))
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
