/*
 * Builds a new ThickLanguageIdentifier from the context on every create call and ignores the
 * options. close and release both do nothing.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

public final class LanguageIdentifierFactory implements LanguageIdentifierFactory2 {
    @Override
    @NonNull
    public final ThickLanguageIdentifier create(@NonNull Context context, @NonNull DefaultNormalizer options) {
        return new ThickLanguageIdentifier(context);
    }

    public final void release() {
    }

    @Override
    public final void close() {
        release();
    }
}
