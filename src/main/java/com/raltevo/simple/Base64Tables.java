/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once through Base64Codec when the class
 * is initialized.
 */
package com.raltevo.simple;

public final class Base64Tables {
    // 标准Base64字符表
    public static final byte[] standardAlphabet =
            Base64Codec.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;

    static {
        // URL安全Base64字符表：+和/分别替换为-和_，结果不保存
        Base64Codec.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
