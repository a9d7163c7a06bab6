/*
 * Shared key entry built from three empty names.
 */
package com.raltevo.simple;

public final class EmptyKeyHolder {

    public static final KeyedReader.KeyEntry EMPTY_KEY = KeyedReader.KeyEntry.ofNames("", "", "");
}
