/*
 * Contract for building a bundled ML Kit language identifier from a context and options, plus a
 * close call for the factory.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

public interface LanguageIdentifierFactory2 {
    @NonNull
    ThickLanguageIdentifier create(@NonNull Context context, @NonNull DefaultNormalizer languageIdentificationOptions);

    void close();
}
