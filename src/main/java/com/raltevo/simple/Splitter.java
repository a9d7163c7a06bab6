/*
 * Interface to split a string with a float parameter into a list, and to release the splitter.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface Splitter {
    void release();

    @NonNull
    ArrayList split(@NonNull String str, float f) throws OutOfMainThreadException;
}
