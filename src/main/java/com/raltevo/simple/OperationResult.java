/*
 * An immutable pair of a success flag and an optional error message, both set only in the
 * constructor.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class OperationResult {

    @Nullable
    public final String errorMessage;
    public final boolean success;

    public OperationResult(final boolean flag, @Nullable String s) {
        this.errorMessage = s;
        this.success = flag;
    }
}
