/*
 * Callback receiving a single non-null HistoryCallback as its result.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull HistoryCallback result);
}
