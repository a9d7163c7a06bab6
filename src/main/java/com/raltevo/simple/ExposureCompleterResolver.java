/*
 * Adapts an exposure request to CallbackToFutureAdapter. The request id and control given at
 * construction are handed, together with the completer, to the static ExposureControl.a. Its
 * return value becomes the resolver result, which the adapter uses as the future's debug tag.
 */
package com.raltevo.simple;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/*
 * 曝光补偿同步 ExposureCompleterResolver : CallbackToFutureAdapter.Resolver 实现。
 * attachCompleter 时回调 ExposureControl.a()，并把 Completer 交给它。
 * */
public final class ExposureCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final ExposureControl control;
    public final int requestId;

    public ExposureCompleterResolver(ExposureControl control, int requestId) {
        this.control = control;
        this.requestId = requestId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ExposureControl control = this.control;
        return ExposureControl.a(requestId, control, completer);
    }
}
