/*
 * Joins a prefix, the decimal form of an int and a suffix; for example, "id", 7 and "x" give
 * "id7x".
 */
package com.raltevo.simple;

public final class StringConcat2 {
    public static String concat(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }
}
