/*
 * Mutable holder of five public fields; selectedIndex starts at -1.
 */
package com.raltevo.simple;

public final class PendingResult {
    public ResultOwner owner;
    public ResultParams params;
    public ResultAdapter<?> adapter;
    public CharSequence hint;
    public int selectedIndex = -1;
}
