package com.raltevo.simple;

import androidx.annotation.NonNull;

/**
 * Callback interface whose one method receives the finished SettableTask.
 */
public interface OnTaskCompleteListener<TResult> {
    void onComplete(@NonNull SettableTask task);
}
