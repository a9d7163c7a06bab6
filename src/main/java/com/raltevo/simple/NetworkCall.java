package com.raltevo.simple;

import okhttp3.Request;

/**
 * A cancellable network call that can be enqueued with a callback.
 */
public interface NetworkCall<T> extends Cloneable {

    void enqueue(ResponseCallback<T> callback);

    Request request();

    void cancel();

    boolean isCanceled();

    /**
     * Returns a new call for the same request, so the request can be sent again.
     */
    NetworkCall<T> cloneCall();

}
