/*
 * Captures the token listener's context cast to SourceInfo; any other type fails with
 * ClassCastException.
 */
package com.raltevo.simple;

public final class SourceHolder {
    public final SourceInfo source;

    public SourceHolder(OneKeyLoginTokenListener oneKeyLoginTokenListener) {
        this.source = (SourceInfo) oneKeyLoginTokenListener.context;
    }
}
