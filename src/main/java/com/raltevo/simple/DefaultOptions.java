/*
 * Holds two shared constants, built once at class load from one and from four arguments.
 */
package com.raltevo.simple;

public final class DefaultOptions {
  public static final l70.a EMPTY_KEY = l70.a.a("");
  public static final l70.a EMPTY_KEYS = l70.a.a("", "", "", "");
}
