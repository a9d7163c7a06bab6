package com.raltevo.simple;

public final class StringConcat2 {
    public static String concat(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }
}
