/*
 * Lets a caller block on an asynchronous network request. The callbacks record the code, message,
 * statistics and headers, then open one-shot latches for awaitLatch. responseLatch opens once a
 * listener is set or the request finishes, and finishLatch opens on a response code or on finish.
 * onFinish opens both, so a waiter on either latch is released.
 */
package com.raltevo.simple;

import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class BlockingRequestCallback extends AbstractRequestCallback implements CallbackSetter, FinishListener, ResponseCodeListener {
    public int errorCode;
    public String errorMessage;
    public final CountDownLatch finishLatch = new CountDownLatch(1);
    public RequestStatistics statistics;
    public final RequestOptions options;
    public RequestListener listener;
    public RequestTask requestTask;
    public final CountDownLatch responseLatch = new CountDownLatch(1);
    public Map<String, List<String>> responseHeaders;

    public BlockingRequestCallback(RequestOptions options) {
        this.options = options;
    }

    @Override
    public final void setCallback(RequestCallback callback) {
        this.listener = (RequestListener) callback;
        this.responseLatch.countDown();
    }

    @Override
    public final void onFinish(FinishEvent event) {
        DefaultFinishEvent finishEvent = (DefaultFinishEvent) event;
        int code = finishEvent.a_6;
        this.errorCode = code;
        String msg = finishEvent.a_7;
        // A finish event without its own message falls back to the standard text for its code.
        if (msg == null) {
            msg = ErrorConstant.getErrMsg(code);
        }
        this.errorMessage = msg;
        this.statistics = finishEvent.a_5;
        RequestListener requestListener = this.listener;
        if (requestListener != null) {
            requestListener.onFinish(RequestListener.DEFAULT);
        }
        // Counting down a latch that is already open does nothing, so opening both here is
        // harmless if setCallback or onResponseCode ran first.
        this.responseLatch.countDown();
        this.finishLatch.countDown();
    }

    public final void awaitLatch(CountDownLatch latch) throws RemoteException {
        try {
            RequestOptions opts = this.options;
            // Waits one second plus one timeout per attempt; e.g. retryCount 2 and timeout 5000
            // give 1000 + 3 * 5000 = 16000 ms.
            boolean isTimeOut = !latch.await(1000 + (opts.retryCount + 1) * opts.timeout, TimeUnit.MILLISECONDS);
            // On timeout the task's future, if there is one, is cancelled with interruption before
            // the RemoteException is thrown.
            if (isTimeOut) {
                RequestTask task = this.requestTask;
                if (task != null) {
                    Future future = ((FutureRequestTask) task).future;
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                throw new RemoteException("wait time out");
            }
        } catch (InterruptedException ex) {
            throw new RemoteException("thread interrupt");
        }
    }

    @Override
    public final void onResponseCode(int code, Map headers) {
        this.errorCode = code;
        this.errorMessage = ErrorConstant.getErrMsg(code);
        this.responseHeaders = headers;
        this.finishLatch.countDown();
    }
}
