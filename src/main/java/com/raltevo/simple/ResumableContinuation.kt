/*
 * Bridges a coroutine built on ContinuationBase back to a plain Continuation. When the coroutine
 * ends, its raw state is turned into a Result by DataUtils.toResult and handed to delegate.
 * completeWith resumes delegate directly on the calling thread, while resumeCancellable routes the
 * resume through the delegate's interceptor. For debug stack traces it reports delegate as its
 * caller frame and gives no element of its own.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

/**
 * 包装原始[Continuation]的协程实现
 *
 * 继承自[ContinuationBase]，实现了[CoroutineStackFrame]接口以支持调试。
 *
 * @param T 协程恢复时传递的结果值类型
 * @property delegate 原始的协程Continuation，用于实际的协程恢复操作
 * @param parentContext 父协程上下文
 */
public open class ResumableContinuation<T>(
    @JvmField public val delegate: Continuation<T>,
    parentContext: CoroutineContext
) : ContinuationBase<T>(parentContext, true), CoroutineStackFrame {

    // 始终为 true
    public final override val shouldDispatch: Boolean get() = true

    /**
     * 获取协程栈框架的调用者帧
     *
     * @return 原始Continuation是CoroutineStackFrame时返回它，否则为null
     */
    public final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    
    /**
     * 获取当前协程位置的堆栈跟踪信息
     *
     * @return 始终为null
     */
    public final override fun getStackTraceElement(): StackTraceElement? = null
    
    /**
     * 将结果状态直接恢复到原始的Continuation中
     *
     * @param state 协程的结果状态，可能是值或异常
     */
    public override fun completeWith(state: Any?) {
        // Resumes in the current thread, with no dispatcher involved.
        delegate.resumeWith(DataUtils.toResult(state))
    }

    /**
     * 将状态转换回结果，并通过拦截后的原始Continuation以可取消方式恢复
     *
     * @param state 要恢复的状态，可能是协程的返回值或异常
     */
    public override fun resumeCancellable(state: Any?) {
        // intercepted() wraps delegate with its context's ContinuationInterceptor, so the resume
        // goes through that dispatcher instead of running inline.
        ContinuationDispatcher.resumeCancellableWith(delegate.intercepted(), DataUtils.toResult(state), null)
    }
}
