/*
 * Lowercase hex digits indexed by value 0 to 15, so index 10 gives 'a'.
 */
package com.raltevo.simple;

public final class HexDigits {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
