package com.raltevo.simple;

/**
 * Two shared JsonReader.KeyEntry constants, built once from one and from two empty names.
 */
public final class EmptyOptions {
    public static final JsonReader.KeyEntry EMPTY_OPTIONS = JsonReader.KeyEntry.of("");

    public static final JsonReader.KeyEntry EMPTY_PAIR_OPTIONS = JsonReader.KeyEntry.of("", "");
}
