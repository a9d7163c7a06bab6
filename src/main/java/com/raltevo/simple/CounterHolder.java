/*
 * Holds one public mutable int counter, which starts at zero.
 */
package com.raltevo.simple;

public final class CounterHolder {
  public int count;
}
