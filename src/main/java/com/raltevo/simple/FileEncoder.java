/*
 * Contract that takes a value of type T, a target File and an hk0 argument, and returns a boolean.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull hk0 source);
}
