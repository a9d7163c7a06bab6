/*
 * Contract for turning one ResourceWrapper into a non-null one at a target width and height;
 * ErrorDetail is its parent type.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

public interface ResourceTransformer<T> extends ErrorDetail {
    @NonNull
    ResourceWrapper transform(@NonNull com.bumptech.glide.c glideContext,
                              @NonNull ResourceWrapper resourceWrapper,
                              int width,
                              int height);
}
