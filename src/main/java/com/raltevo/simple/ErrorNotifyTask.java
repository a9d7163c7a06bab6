package com.raltevo.simple;

/**
 * Runnable that delivers an error to a Callback on whatever thread runs it, passing the wrapper's
 * outer ExecutorCallbackCall as the call that failed. All three values are fixed at construction.
 */
public final class ErrorNotifyTask implements Runnable {
    public final CallbackCallAdapterFactory.ExecutorCallbackCall.DelegatingCallback wrapper;
    public final Callback callback;
    public final Throwable error;

    /** 构造器：持有包装回调、回调与异常 */
    public ErrorNotifyTask(CallbackCallAdapterFactory.ExecutorCallbackCall.DelegatingCallback wrapped, Callback callback, Throwable error) {
        this.wrapper = wrapped;
        this.callback = callback;
        this.error = error;
    }

    /**
     * 将异常连同包装器的外层调用分发给真正的回调
     */
    @Override
    public final void run() {
        CallbackCallAdapterFactory.ExecutorCallbackCall req = wrapper.outer;
        callback.onError(req, error);
    }
}
