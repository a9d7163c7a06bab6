/*
 * Final class with no members, carrying no state or behavior.
 */
package com.raltevo.simple;

public final class EmptyHolder4 {
}
