package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMS task (HMS is not served by any registry): a task that is already
 * done when it is handed out, with a result or an exception; listeners run at once.
 */
public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> succeeded(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
