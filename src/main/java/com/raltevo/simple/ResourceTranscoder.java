/*
 * Converts a resource wrapper of one type into a wrapper of another, given the data source; it may
 * return null.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTranscoder<Z, R> {
    @Nullable
    ResourceWrapper<R> transcode(@NonNull ResourceWrapper<Z> toTranscode, @NonNull DataSource dataSource);

}
