/*
 * Bridges a callback-style call to a suspended coroutine. Each of the two callbacks resumes the
 * stored continuation with a success or a failure Result.
 */
package com.raltevo.simple;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Resumes the continuation with the response body, or with an error for failed calls.
 */
public final class ContinuationCallback implements InitMarker<Object> {
    /**
     * Resumed by whichever callback fires.
     */
    public final TextureClock continuation;

    public ContinuationCallback(TextureClockImpl textureClock) {
        this.continuation = textureClock;
    }

    @Override
    public final void onResponse(BatchWriter<Object> call, ParsedValueWrapper<Object> response) {
        // A response that is not successful resumes as a failure wrapping the whole response in
        // HttpStatusException, so the body is not delivered.
        if (!response.rawResponse.isSuccessful()) {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new HttpStatusException(response))));
            return;
        }
        TextureClock textureClock = this.continuation;
        Object body = response.body;
        Result.Companion companion = Result.Companion;
        // The body is passed through as is, so a successful response with a null body resumes with
        // null.
        textureClock.resumeWith(Result.constructor_impl(body));
    }

    @Override
    public final void onFailure(BatchWriter<Object> call, Throwable t) {
        TextureClock textureClock = this.continuation;
        Result.Companion companion = Result.Companion;
        // Transport errors resume with the original throwable unchanged.
        textureClock.resumeWith(Result.constructor_impl(ResultKt.createFailure(t)));
    }
}
