package com.raltevo.simple;

/**
 * Appends an integer's decimal text to a string; for example, "page" and 3 give "page3".
 */
public final class StringConcat {
    public static String concatWithIndex(String text, int index) {
        StringBuilder sb2 = new StringBuilder(text);
        sb2.append(index);
        return sb2.toString();
    }
}
