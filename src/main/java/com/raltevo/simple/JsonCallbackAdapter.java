/*
 * Implements both ErrorReporter result callbacks as no-ops, ignoring integer and JSON results
 * alike.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class JsonCallbackAdapter implements ErrorReporter.ResultListener {
    @Override
    public final void onResult(int i) {
    }

    @Override
    public final void onResult(@NonNull JSONObject jSONObject) {
    }
}
