/*
 * Fluent JSON writer interface whose methods return the writer for chaining and may throw
 * IOException.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * writeName accepts null, and both methods promise a non-null writer back.
 */
public interface JsonWriter {

    @NonNull
    JsonWriter writeName(@Nullable String string) throws IOException;

    @NonNull
    JsonWriter writeBoolean(boolean value) throws IOException;
}
